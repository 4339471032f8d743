/*
 * Confirms a reminder in the call note dialog. It joins the picked date and time texts, shows them
 * in the reminder view and makes that view visible. It then stores the same text, converted from
 * display to storage format, through setPhoneNumber and closes the dialog. NoteViewUpdater
 * converts the other way when showing a stored reminder.
 */
package app.notes.ui;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import app.notes.dialog.SelectionManager;
import app.notes.dialog.UtilsKt;

import com.drarimex.dailynotes.CallNoteDialogActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ReminderConfirmListener implements DialogInterface.OnClickListener {
    public final ReminderDialogClickListener parent;
    /**
     * Views holding the chosen date and time text, read when the button is clicked.
     */
    public final TextView dateView;
    public final TextView timeView;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        TextView textViewReminder = (TextView) parent.activity.findViewById(ViewIds.textViewReminder);
        Intrinsics.checkExpressionValueIsNotNull(textViewReminder, "textViewReminder");
        // Date and time are joined with one space; for example, "X" and "Y" become "X Y".
        StringBuilder sb = new StringBuilder();
        TextView textViewDate = dateView;
        Intrinsics.checkExpressionValueIsNotNull(textViewDate, "textViewDate");
        sb.append(textViewDate.getText().toString());
        sb.append(" ");
        TextView textViewTime = timeView;
        Intrinsics.checkExpressionValueIsNotNull(textViewTime, "textViewTime");
        sb.append(textViewTime.getText().toString());
        textViewReminder.setText(sb.toString());
        TextView textViewReminder2 = (TextView) parent.activity.findViewById(ViewIds.textViewReminder);
        Intrinsics.checkExpressionValueIsNotNull(textViewReminder2, "textViewReminder");
        textViewReminder2.setVisibility(View.VISIBLE);
        CallNoteDialogActivity callNoteDialogActivity = parent.activity;
        TextView textViewReminder3 = (TextView) callNoteDialogActivity.findViewById(ViewIds.textViewReminder);
        Intrinsics.checkExpressionValueIsNotNull(textViewReminder3, "textViewReminder");
        // The text is read back from the view, which now holds the joined string just set.
        String text = textViewReminder3.getText().toString();
        String displayFormat = SelectionManager.getDisplayDateFormat();
        // Stores the reminder converted from the display format
        String reminder = UtilsKt.convertDateFormat(text, displayFormat, SelectionManager.getStorageDateFormat());
        callNoteDialogActivity.setPhoneNumber(reminder);
        // Cancelled last, after the value is stored; a null dialog throws here.
        dialog.cancel();
    }

    public ReminderConfirmListener(ReminderDialogClickListener onClickListener, TextView textView, TextView textView2) {
        this.parent = onClickListener;
        this.dateView = textView;
        this.timeView = textView2;
    }
}
