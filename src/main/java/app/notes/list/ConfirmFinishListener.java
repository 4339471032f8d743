package app.notes.list;

import android.content.DialogInterface;
import android.view.ActionMode;

/**
 * Confirm action that cancels the dialog, passes SaveSelectedNotes on, and then ends the action
 * mode.
 */
public final class ConfirmFinishListener implements DialogInterface.OnClickListener {
    public final ActionMode actionMode;

    public ConfirmFinishListener(ActionMode actionMode) {
        this.actionMode = actionMode;
    }

    @Override
    public void onClick(DialogInterface dialog, int n) {
        if (dialog != null) {
            dialog.cancel();
        }

        app.async.AsyncLauncher.runAsync(this, null, new SaveSelectedNotes(), 1);
        this.actionMode.finish();
    }
}
