/*
 * Stateless dialog button handler that only cancels its dialog; a null dialog throws.
 */
package app.notes.ui;

import android.content.DialogInterface;

import d.b.b.g;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    /**
     * A single shared instance serves every dialog that uses it.
     */
    public static final DismissClickListener instance = new DismissClickListener();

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
