package app.notes.list;

import android.content.DialogInterface;

/**
 * Stateless shared instance that only cancels the dialog, which may be null.
 */
public final class DismissDialogListenerAlt implements DialogInterface.OnClickListener {
    public static final DismissDialogListenerAlt INSTANCE=new DismissDialogListenerAlt();

    @Override
    public final void onClick(DialogInterface dialog, int n) {
        if (dialog != null) {
            dialog.cancel();
        }
    }
}
