/*
 * Save button of the reminder dialog. It joins the dialog's date and time texts with a space,
 * shows the result in the activity's reminder row and makes that row visible. It then converts the
 * same text from the display date format to the storage format and stores it with
 * setDescriptionText before closing the dialog.
 */
package app.notes.ui;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.drarimex.dailynotes.CreateNoteActivity;

import app.notes.dialog.SelectionManager;
import app.notes.dialog.UtilsKt;
import d.b.b.g;

public final class ReminderSaveListener implements DialogInterface.OnClickListener {
    public final ReminderClickListener owner;
    public final TextView dateView;
    public final TextView timeView;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        TextView reminderView = (TextView) this.owner.activity.getCachedView(ViewIds.textViewReminder);
        g.a(reminderView, "textViewReminder");
        TextView dateView = this.dateView;
        g.a(dateView, "textViewDate");
        StringBuilder builder = new StringBuilder(dateView.getText().toString()).append(" ");
        TextView timeView = this.timeView;
        g.a(timeView, "textViewTime");
        // The space separator matters, because ReminderClickListener later splits the stored value
        // on a space into its date and time parts.
        reminderView.setText(builder.append(timeView.getText().toString()).toString());
        reminderView = (TextView) this.owner.activity.getCachedView(ViewIds.textViewReminder);
        g.a(reminderView, "textViewReminder");
        // The reminder row appears once a reminder is saved.
        reminderView.setVisibility(View.VISIBLE);
        CreateNoteActivity activity = this.owner.activity;
        reminderView = (TextView) this.owner.activity.getCachedView(ViewIds.textViewReminder);
        g.a(reminderView, "textViewReminder");
        // The stored value is read back from the reminder row, so the row's text must already be
        // set before this conversion.
        CreateNoteActivity.setDescriptionText(activity, UtilsKt.convertDateFormat(reminderView.getText().toString(), SelectionManager.instance.getDisplayDateFormat(), SelectionManager.instance.getStorageDateFormat()));
        dialog.cancel();
    }

    public ReminderSaveListener(ReminderClickListener owner, TextView dateView, TextView timeView) {
        this.owner = owner;
        this.dateView = dateView;
        this.timeView = timeView;
    }
}
