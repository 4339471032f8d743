/*
 * Dialog button handler that keeps no state, so the single INSTANCE can serve every dialog. The
 * button index i is never read, and the empty constructor does nothing.
 */
package app.notes.list;

import android.content.DialogInterface;

/**
 * Shared stateless listener that cancels, rather than dismisses, the dialog on click. A null
 * dialog is ignored.
 */
public final class PinResetCancelListener implements DialogInterface.OnClickListener {
    public static final PinResetCancelListener INSTANCE = new PinResetCancelListener();

    public PinResetCancelListener() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (dialogInterface != null) {
            dialogInterface.cancel();
        }
    }
}
