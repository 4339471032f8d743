package app.notes.list;

import com.drarimex.dailynotes.BaseApplication;
import com.shopifydemo.DB.NoteRoomDataBase;

import app.notes.NoteDao;
import app.notes.NoteDaoImpl;
import app.notes.dialog.SelectionManager;
import d.f_2;

import java.util.List;

/**
 * Clears the deleted flag on the selected notes, then reloads. Restored notes no longer match
 * is_delete = 1, so they leave this list.
 */
public final class RestoreNotesAction extends d.b.b.h implements d.b.a.b_2 {

    @Override
    public Object a(Object receiver) {
        NoteRoomDataBase db = BaseApplication.getInstance().getDatabase();
        if (db != null) {
            NoteDao dao = db.noteDao();
            if (dao != null) {
                List<Long> ids = SelectionManager.INSTANCE.getSelectedIds();
                ((NoteDaoImpl) dao).updateNotesDeleted(false, ids);
            }
        }

        NotesFragment.refreshNotes(owner.callback.fragment);
        return f_2.a;
    }

    public final RestoreConfirmListener owner;

    public RestoreNotesAction(RestoreConfirmListener owner) {
        super(1);
        this.owner = owner;
    }
}
