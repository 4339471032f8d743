package app.notes.ui;

import android.content.DialogInterface;

/**
 * Single stateless instance shared by every dialog; it only cancels.
 */
public final class CancelClickListener2 implements DialogInterface.OnClickListener {
   public static final CancelClickListener2 instance = new CancelClickListener2();

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      dialog.cancel();
   }
}
