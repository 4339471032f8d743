/*
 * Dialog button listener that cancels whichever dialog was clicked; it keeps no state, so its one
 * static instance can serve any number of dialogs.
 */
package app.notes.ui;

import android.content.DialogInterface;

import d.b.b.Intrinsics;

public final class CancelDialogClickListener implements DialogInterface.OnClickListener {
    public static final CancelDialogClickListener instance = new CancelDialogClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // A null dialog never reaches cancel; this branch ends by throwing.
        if (dialog != null) {
            dialog.cancel();
        } else {
            Intrinsics.a();
            throw null;
        }
    }
}
