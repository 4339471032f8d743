/*
 * Handles a click on the delete control. Only for a saved note (id other than -1), it builds a
 * confirmation dialog from string resources. DeleteConfirmListener is the positive action and
 * reaches the activity through this listener's activity field; the shared cancel listener is the
 * negative action. For an unsaved note the click does nothing.
 */
package app.notes.ui;

import android.view.View;

import com.drarimex.dailynotes.CreateNoteActivity;
import com.drarimex.dailynotes.R;

import app.notes.dialog.UtilsKt;

// Asks for confirmation before deleting a note that is already saved.
public final class DeleteClickListener implements View.OnClickListener {
   public final CreateNoteActivity activity;

   public DeleteClickListener(CreateNoteActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      // -1 means the note was never stored, so there is nothing to delete.
      if(CreateNoteActivity.getNoteId(this.activity) != -1) {
         androidx.appcompat.app.AppCompatActivity dialogActivity = this.activity;
         // The same delete string serves as both the dialog title and the positive button text.
         String title = dialogActivity.getResources().getString(R.string.delete);
         d.b.b.g.a(title, "resources.getString(R.string.delete)");
         String message = this.activity.getResources().getString(R.string.note_delete_confirmation);
         d.b.b.g.a(message, "resources.getString(R.st\u2026note_delete_confirmation)");
         String positiveText = this.activity.getResources().getString(R.string.delete);
         d.b.b.g.a(positiveText, "resources.getString(R.string.delete)");
         String negativeText = this.activity.getResources().getString(R.string.cancel);
         d.b.b.g.a(negativeText, "resources.getString(R.string.cancel)");
         // A new confirm listener is created on each click, while the cancel listener is one
         // shared instance.
         UtilsKt.showAlertDialog(dialogActivity, true, title, message, positiveText, negativeText, "", new DeleteConfirmListener(this), DeleteCancelClickListener.instance, null);
      }

   }
}
