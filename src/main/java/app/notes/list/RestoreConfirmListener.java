package app.notes.list;

import android.content.DialogInterface;
import android.view.ActionMode;

public final class RestoreConfirmListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (dialog != null) {
            dialog.cancel();
        }
        // Made before the mode is finished, because finishing clears the shared selected ids
        // that RestoreNotesAction takes when it is made.
        app.async.AsyncLauncher.runAsync(this, null, new RestoreNotesAction(this), 1);
        mode.finish();
    }


    public final BinActionModeCallback callback;
    public final ActionMode mode;

    public RestoreConfirmListener(BinActionModeCallback callback, ActionMode mode) {
        this.callback = callback;
        this.mode = mode;
    }
}
