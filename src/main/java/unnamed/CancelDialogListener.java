/*
 * Dialog button listener whose two shared instances both cancel the dialog they are clicked in; a
 * null dialog is ignored.
 */
package unnamed;

import android.content.DialogInterface;

public final class CancelDialogListener implements DialogInterface.OnClickListener {
   public static final CancelDialogListener CANCEL_DIALOG = new CancelDialogListener(0);
   public static final CancelDialogListener CANCEL_DIALOG_ALT = new CancelDialogListener(1);

   public final int kind;

   public CancelDialogListener(int kind) {
      this.kind = kind;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      // Kinds 0 and 1 do the same work; any other kind throws NullPointerException.
      switch(this.kind) {
      case 0:
         if(dialog != null) {
            dialog.cancel();
         }

         return;
      case 1:
         if(dialog != null) {
            dialog.cancel();
         }

         return;
      default:
         throw null;
      }
   }

}
