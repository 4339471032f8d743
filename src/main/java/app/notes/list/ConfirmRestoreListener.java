package app.notes.list;

import android.content.DialogInterface;
import android.view.ActionMode;

public final class ConfirmRestoreListener implements DialogInterface.OnClickListener {
    public final ActionMode mode;
 
    @Override
    public void onClick(DialogInterface dialog, int which) {
      if(dialog != null) {
        dialog.cancel();
      }
  
      // The dialog is closed first. Then NotesRestoreAction runs and the action mode is finished,
      // which clears the selection.
      app.async.AsyncLauncher.runAsync(this, null, new NotesRestoreAction(), 1);
      mode.finish();
   }
  
    public ConfirmRestoreListener(ActionMode mode) {
      this.mode = mode;
   }
}
