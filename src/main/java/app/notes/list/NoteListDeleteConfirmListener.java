/*
 * Positive-button handler for the delete dialog that NoteListActionModeCallback opens. It holds
 * the action mode the dialog came from.
 */
package app.notes.list;

import android.content.DialogInterface;
import android.view.ActionMode;

public final class NoteListDeleteConfirmListener implements DialogInterface.OnClickListener {
    public final ActionMode mode;
 
    @Override
    public void onClick(DialogInterface dialog, int which) {
      if(dialog != null) {
        dialog.cancel();
      }
  
      // The dialog is closed first. Then NoteListDeleteAction runs and the action mode is finished,
      // which clears the selection.
      app.async.AsyncLauncher.runAsync(this, null, new NoteListDeleteAction(), 1);
      // finish runs after the NoteListDeleteAction above was built, so its ids were captured
      // before onDestroyActionMode replaces the selection.
      mode.finish();
   }
  
    public NoteListDeleteConfirmListener(ActionMode mode) {
      this.mode = mode;
   }
}
