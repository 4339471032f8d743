/*
 * A single shared click listener that cancels the dialog it belongs to.
 */
package app.notes.ui;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class NullSafeDismissListener implements DialogInterface.OnClickListener {
    public static final NullSafeDismissListener instance = new NullSafeDismissListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (dialogInterface != null) {
            dialogInterface.cancel();
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }
}
