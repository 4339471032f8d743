/*
 * A single shared click listener that cancels the dialog it is attached to.
 */
package app.notes.ui;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public static final DialogDismissListener instance = new DialogDismissListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // A null dialog is ignored rather than thrown on.
        if (dialogInterface != null) {
            dialogInterface.cancel();
        }
    }
}
