/*
 * Dialog click handler that cancels the dialog it was clicked in, whatever button was pressed.
 */
package app.notes.list;

import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnClickListener {
    /**
     * Shared instance; the listener holds no state.
     */
    public static final DialogCancelListener INSTANCE = new DialogCancelListener();

    public DialogCancelListener() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (dialogInterface != null) {
            dialogInterface.cancel();
        }
    }
}
