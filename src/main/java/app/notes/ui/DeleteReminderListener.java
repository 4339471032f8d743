/*
 * Delete button of the reminder dialog: clears the activity's stored reminder text, closes the
 * dialog and hides the reminder row.
 */
package app.notes.ui;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.drarimex.dailynotes.CreateNoteActivity;

import d.b.b.g;

public final class DeleteReminderListener implements DialogInterface.OnClickListener {
    public final ReminderClickListener owner;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // ReminderClickListener treats an empty value as no reminder, so the next dialog opens
        // with today's date and time and has no delete button.
        CreateNoteActivity.setDescriptionText(this.owner.activity, "");
        dialog.cancel();
        TextView reminderView = (TextView) this.owner.activity.getCachedView(ViewIds.textViewReminder);
        g.a(reminderView, "textViewReminder");
        // The hidden row takes no space.
        reminderView.setVisibility(View.GONE);
    }

    public DeleteReminderListener(ReminderClickListener owner) {
        this.owner = owner;
    }
}
