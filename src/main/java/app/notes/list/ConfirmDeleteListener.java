/*
 * Dialog button handler that closes the dialog when one is given, hands a new NotesDeleteAction to
 * AsyncLauncher.runAsync, and then finishes the list's action mode.
 */
package app.notes.list;

import android.content.DialogInterface;
import android.view.ActionMode;

public final class ConfirmDeleteListener implements DialogInterface.OnClickListener {
    public final ActionMode mode;
 
    @Override
    public void onClick(DialogInterface dialog, int which) {
      if(dialog != null) {
        dialog.cancel();
      }
  
      app.async.AsyncLauncher.runAsync(this, null, new NotesDeleteAction(), 1);
      mode.finish();
   }
  
    public ConfirmDeleteListener(ActionMode mode) {
      this.mode = mode;
   }
}
