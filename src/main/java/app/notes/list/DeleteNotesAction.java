package app.notes.list;

import com.drarimex.dailynotes.BaseApplication;
import com.shopifydemo.DB.NoteRoomDataBase;

import app.notes.NoteDao;
import app.notes.NoteDaoImpl;
import app.notes.dialog.SelectionManager;
import d.f_2;

import java.util.List;

/**
 * Deletes the notes whose ids are in SelectionManager when this runs. Afterwards it reloads the
 * fragment's notes, even when no database was available.
 */
public final class DeleteNotesAction extends d.b.b.h implements d.b.a.b_2 {

    @Override
    public Object a(Object receiver) {
        NoteRoomDataBase db = BaseApplication.getInstance().getDatabase();
        if (db != null) {
            NoteDao dao = db.noteDao();
            if (dao != null) {
                List<Long> ids = SelectionManager.INSTANCE.getSelectedIds();
                ((NoteDaoImpl) dao).deleteNotes(ids);
            }
        }

        NotesFragment.refreshNotes(owner.callback.fragment);
        return f_2.a;
    }

    public final DeleteConfirmListener2 owner;

    public DeleteNotesAction(DeleteConfirmListener2 owner) {
        super(1);
        this.owner = owner;
    }
}
