/*
 * Handles the dismiss button of delete confirmations. Closing the dialog is all it does, and since
 * the dialog is not checked, a null dialog throws.
 */
package app.notes.ui;

import android.content.DialogInterface;

/**
 * Single stateless instance shared by every dialog; it only cancels.
 */
public final class DeleteCancelClickListener implements DialogInterface.OnClickListener {
   public static final DeleteCancelClickListener instance = new DeleteCancelClickListener();

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      dialog.cancel();
   }
}
