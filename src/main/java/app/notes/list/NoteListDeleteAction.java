/*
 * Background task that invoke runs with a WeakHolder receiver. It checks that the receiver is not
 * null, then passes its stored ids to NoteDaoImpl.updateNotesDeleted with true, where
 * EmptyBinAction calls deleteNotes instead.
 */
package app.notes.list;

import app.notes.NoteDao;
import app.notes.NoteDaoImpl;
import app.notes.dialog.SelectionManager;

import com.drarimex.dailynotes.BaseApplication;
import com.shopifydemo.DB.NoteRoomDataBase;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Background action that calls updateNotesDeleted(true, ...) for every selected note id. It does
 * nothing when the database or its DAO is null.
 */
public final class NoteListDeleteAction extends Lambda implements Function1 {
    public static final NoteListDeleteAction INSTANCE = new NoteListDeleteAction();
    /**
     * The ids are read from SelectionManager when an instance is built, so each new
     * NoteListDeleteAction holds the selection of that moment rather than the one at invoke time.
     */
    public final List<Long> ids = SelectionManager.getSelectedIds();


  @Override
  public Object invoke(Object receiver) {
    app.async.WeakHolder context = (app.async.WeakHolder) receiver;
    // A null receiver is rejected here, before the database is touched.
    Intrinsics.checkParameterIsNotNull(context, "$receiver");
    NoteRoomDataBase database = BaseApplication.getInstance().getDatabase();
    // A missing database or DAO skips the update and still returns Unit.
    if(database != null) {
       NoteDao noteDao = database.noteDao();
      if(noteDao != null) {
         List<Long> ids = this.ids;
         ((NoteDaoImpl) noteDao).updateNotesDeleted(true, ids);
      }
   }

    return Unit.INSTANCE;
 }

    public NoteListDeleteAction() {
      super(1);
   }
}
