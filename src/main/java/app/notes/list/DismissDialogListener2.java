package app.notes.list;

import android.content.DialogInterface;

/**
 * Handler for the negative button that only cancels the dialog. A null dialog is ignored.
 */
public final class DismissDialogListener2 implements DialogInterface.OnClickListener {
    public static final DismissDialogListener2 INSTANCE = new DismissDialogListener2();

    @Override
    public final void onClick(DialogInterface dialog, int i) {
      if(dialog != null) {
      dialog.cancel();
   }

  }
}
