/*
 * One-argument function object that the background launcher runs to delete the note open in the
 * note editor. It gets the Room database from the application, takes its note DAO, and deletes by
 * the id read from the owning discard listener's activity.
 */
package app.notes.ui;

import com.drarimex.dailynotes.BaseApplication;
import com.drarimex.dailynotes.CreateNoteActivity;
import com.shopifydemo.DB.NoteRoomDataBase;

import app.notes.NoteDao;
import app.notes.NoteDaoImpl;
import kotlin.Unit;
import d.b.b.Intrinsics;

public final class DeleteNoteLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
   public final DiscardNoteClickListener owner;

   @Override
   public Object invoke(Object receiver) {
      // The receiver must be non-null; a null one ends in a throw before any database work.
      if ((app.async.WeakHolder) receiver == null) {
         Intrinsics.a("$receiver");
         throw null;
      }
      // If the database or the DAO is missing, nothing is deleted and the function still returns
      // Unit.
      NoteRoomDataBase database = BaseApplication.getInstance().getDatabase();
      if (database != null) {
         NoteDao noteDao = database.noteDao();
         if (noteDao != null) {
            long noteId = CreateNoteActivity.getNoteId(this.owner.activity);
            ((NoteDaoImpl) noteDao).deleteNoteById(noteId);
         }
      }
      return Unit.INSTANCE;
   }

   public DeleteNoteLambda(DiscardNoteClickListener owner) {
      // Arity 1 matches the single receiver argument that invoke expects.
      super(1);
      this.owner = owner;
   }
}
