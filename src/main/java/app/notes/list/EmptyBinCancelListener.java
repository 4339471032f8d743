/*
 * The button index n is never read, so the same instance serves any button it is attached to. No
 * other state is touched.
 */
package app.notes.list;

import android.content.DialogInterface;

/**
 * Stateless shared instance that only cancels the dialog, which may be null.
 */
public final class EmptyBinCancelListener implements DialogInterface.OnClickListener {
    public static final EmptyBinCancelListener INSTANCE=new EmptyBinCancelListener();

    @Override
    public final void onClick(DialogInterface dialog, int n) {
        if (dialog != null) {
            dialog.cancel();
        }
    }
}
