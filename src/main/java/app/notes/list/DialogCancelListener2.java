package app.notes.list;

import android.content.DialogInterface;

/**
 * Stateless shared listener that cancels the dialog whichever button fired. A null dialog is
 * ignored.
 */
public final class DialogCancelListener2 implements DialogInterface.OnClickListener {
    public static final DialogCancelListener2 INSTANCE = new DialogCancelListener2();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (dialogInterface != null) {
            dialogInterface.cancel();
        }
    }
}
