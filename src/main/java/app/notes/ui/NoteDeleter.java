/*
 * A one-argument Kotlin function that DeleteConfirmListener starts in the background. Given a
 * non-null receiver, it deletes the note whose id the activity holds, reaching the activity
 * through the listener's deleteClick field. If the database or DAO is missing, nothing is deleted
 * and no error is raised.
 */
package app.notes.ui;

import com.drarimex.dailynotes.BaseApplication;
import com.drarimex.dailynotes.CreateNoteActivity;
import com.shopifydemo.DB.NoteRoomDataBase;

import app.notes.NoteDao;
import app.notes.NoteDaoImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Deletes the opened note from the database.
public final class NoteDeleter extends Lambda implements Function1 {
   public final DeleteConfirmListener confirmListener;

   public NoteDeleter(DeleteConfirmListener confirmListener) {
      // Arity 1 matches the single receiver argument of invoke.
      super(1);
      this.confirmListener = confirmListener;
   }

   @Override
   public Object invoke(Object receiver) {
      if(receiver != null) {
         NoteRoomDataBase database = BaseApplication.getInstance().getDatabase();
         if(database != null) {
            NoteDao noteDao = database.noteDao();
            if(noteDao != null) {
               // The id is read from the activity when this function runs, not when the dialog was
               // confirmed.
               long noteId = CreateNoteActivity.getNoteId(this.confirmListener.deleteClick.activity);
               ((NoteDaoImpl) noteDao).deleteNoteById(noteId);
            }
         }

         return Unit.INSTANCE;
      } else {
         // A null receiver ends in throw null, which raises NullPointerException.
         d.b.b.g.a("$receiver");
         throw null;
      }
   }
}
