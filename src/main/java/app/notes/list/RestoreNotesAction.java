/*
 * Clears the deleted flag on the selected notes, then reloads the fragment's list.
 */
package app.notes.list;

import com.drarimex.dailynotes.BaseApplication;
import com.shopifydemo.DB.NoteRoomDataBase;

import app.notes.NoteDao;
import app.notes.NoteDaoImpl;
import app.notes.dialog.SelectionManager;
import kotlin.Unit;

import java.util.List;

public final class RestoreNotesAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    @Override
    public Object invoke(Object receiver) {
        NoteRoomDataBase db = BaseApplication.getInstance().getDatabase();
        if (db != null) {
            NoteDao dao = db.noteDao();
            if (dao != null) {
                List<Long> ids = this.ids;
                ((NoteDaoImpl) dao).updateNotesDeleted(false, ids);
            }
        }

        // Runs even when no database or DAO was available, so the list is reloaded every time.
        NotesFragment.refreshNotes(owner.callback.fragment);
        return Unit.INSTANCE;
    }

    public final RestoreConfirmListener owner;
    /**
     * Read when the action is built, not when invoke runs, so a later swap of the shared list does
     * not reach this action.
     */
    public final List<Long> ids = SelectionManager.INSTANCE.getSelectedIds();

    public RestoreNotesAction(RestoreConfirmListener owner) {
        super(1);
        this.owner = owner;
    }
}
