/*
 * Keeps no state, so the single INSTANCE can serve every dialog. The button index i is never read.
 */
package app.notes.list;

import android.content.DialogInterface;

/**
 * Handler for the negative button that only cancels the dialog. A null dialog is ignored.
 */
public final class LabelNotesDeleteCancelListener implements DialogInterface.OnClickListener {
    public static final LabelNotesDeleteCancelListener INSTANCE = new LabelNotesDeleteCancelListener();

    @Override
    public final void onClick(DialogInterface dialog, int i) {
      if(dialog != null) {
      dialog.cancel();
   }

  }
}
