package app.notes.list;

import android.content.DialogInterface;

/**
 * Stateless shared instance that only cancels the dialog, which may be null.
 */
public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public static final DismissDialogListener INSTANCE=new DismissDialogListener();

    @Override
    public final void onClick(DialogInterface dialog, int n) {
        if (dialog != null) {
            dialog.cancel();
        }
    }
}
