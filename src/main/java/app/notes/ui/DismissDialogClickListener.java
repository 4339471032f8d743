/*
 * Click listener that closes the PIN backup screen's bottom sheet dialog. The dialog is fetched
 * from the activity on each click, not stored here.
 */
package app.notes.ui;

import android.app.Dialog;
import android.view.View;

import com.drarimex.dailynotes.PinBackUPActivity;

import d.b.b.Intrinsics;

public final class DismissDialogClickListener implements View.OnClickListener {
    public final PinBackUPActivity activity;

    public DismissDialogClickListener(PinBackUPActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.activity.getBottomSheetDialog();
        // If the screen has no bottom sheet, the click ends in a throw instead of being ignored.
        if (dialog != null) {
            dialog.dismiss();
        } else {
            Intrinsics.a();
            throw null;
        }
    }
}
