/*
 * Confirms deletion of the selected reminder notes. The ReminderDeleteAction is built before
 * actionMode.finish() runs, so it holds the selection list as it stands at the click, and the
 * delete then runs through AsyncLauncher.
 */
package app.notes.list;

import android.content.DialogInterface;
import android.view.ActionMode;

/**
 * Confirm action that cancels the dialog, passes ReminderDeleteAction on, and then ends the action
 * mode.
 */
public final class ReminderDeleteConfirmListener implements DialogInterface.OnClickListener {
    public final ActionMode actionMode;

    public ReminderDeleteConfirmListener(ActionMode actionMode) {
        this.actionMode = actionMode;
    }

    @Override
    public void onClick(DialogInterface dialog, int n) {
        if (dialog != null) {
            dialog.cancel();
        }

        app.async.AsyncLauncher.runAsync(this, null, new ReminderDeleteAction(), 1);
        this.actionMode.finish();
    }
}
