package app.notes.list;

import com.drarimex.dailynotes.BaseApplication;
import com.shopifydemo.DB.NoteRoomDataBase;

import app.notes.NoteDao;
import app.notes.NoteDaoImpl;
import app.notes.dialog.SelectionManager;
import kotlin.Unit;

import java.util.List;

/**
 * Deletes the notes whose ids are in SelectionManager when this is made. Afterwards it reloads the
 * fragment's notes, even when no database was available.
 */
public final class DeleteNotesAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    @Override
    public Object invoke(Object receiver) {
        NoteRoomDataBase db = BaseApplication.getInstance().getDatabase();
        if (db != null) {
            NoteDao dao = db.noteDao();
            if (dao != null) {
                List<Long> ids = this.ids;
                ((NoteDaoImpl) dao).deleteNotes(ids);
            }
        }

        NotesFragment.refreshNotes(owner.callback.fragment);
        return Unit.INSTANCE;
    }

    public final DeleteConfirmListener2 owner;
    public final List<Long> ids = SelectionManager.INSTANCE.getSelectedIds();

    public DeleteNotesAction(DeleteConfirmListener2 owner) {
        super(1);
        this.owner = owner;
    }
}
