/*
 * Removes the reminder from the call note dialog: it stores an empty string through
 * setPhoneNumber, cancels the dialog and hides the reminder view.
 */
package app.notes.ui;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.drarimex.dailynotes.CallNoteDialogActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ReminderClearListener implements DialogInterface.OnClickListener {
    public final ReminderDialogClickListener parent;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        parent.activity.setPhoneNumber("");
        // Not null-checked, so a null dialog throws here after the value has already been cleared.
        dialog.cancel();
        TextView textViewReminder = (TextView) parent.activity.findViewById(ViewIds.textViewReminder);
        Intrinsics.checkExpressionValueIsNotNull(textViewReminder, "textViewReminder");
        // GONE frees the view's space in the layout.
        textViewReminder.setVisibility(View.GONE);
    }

    public ReminderClearListener(ReminderDialogClickListener onClickListener) {
        this.parent = onClickListener;
    }
}
