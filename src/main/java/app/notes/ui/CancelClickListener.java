/*
 * Stateless dialog button handler that cancels the dialog it was pressed in; a null dialog throws
 * instead.
 */
package app.notes.ui;

import android.content.DialogInterface;

import d.b.b.g;

public final class CancelClickListener implements DialogInterface.OnClickListener {
    /**
     * One shared instance is reused, for example as the reminder dialog's negative button.
     */
    public static final CancelClickListener instance = new CancelClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (dialog == null) {
            g.a();
            throw null;
        } else {
            dialog.cancel();
        }
    }
}
