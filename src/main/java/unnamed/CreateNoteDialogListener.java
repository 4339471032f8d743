/*
 * Dialog button listener for the note creation screen. Both kinds refresh the label chips on the
 * owner's activity, kind 1 also sets the note text to an empty string, and then the dialog is
 * cancelled.
 */
package unnamed;

import android.content.DialogInterface;

import app.notes.ui.LabelPickerClickListener;

import com.drarimex.dailynotes.CreateNoteActivity;

/**
 * The owner must be a LabelPickerClickListener; both kinds act on its activity.
 */
public final class CreateNoteDialogListener implements DialogInterface.OnClickListener {
   public final int kind;
   public final Object owner;

   public CreateNoteDialogListener(int kind, Object owner) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      switch(this.kind) {
      case 0:
         CreateNoteActivity.refreshLabelChips(((LabelPickerClickListener)this.owner).activity);
         // Kind 0 calls cancel without a null check, so it needs a non-null dialog, unlike kind 1.
         dialog.cancel();
         return;
      case 1:
         CreateNoteActivity.refreshLabelChips(((LabelPickerClickListener)this.owner).activity);
         CreateNoteActivity.onNoteTextSet(((LabelPickerClickListener)this.owner).activity, "");
         if(dialog != null) {
            dialog.cancel();
         }

         return;
      default:
         throw null;
      }
   }
}
