/*
 * Runs as a one-argument function that flags a set of note ids as deleted through NoteDao.
 * ReminderDeleteConfirmListener builds one and hands it to AsyncLauncher.runAsync. The id list is
 * taken from SelectionManager when the object is built, and invoke reads it later on whatever
 * thread runs it.
 */
package app.notes.list;

import com.drarimex.dailynotes.BaseApplication;
import com.shopifydemo.DB.NoteRoomDataBase;

import app.notes.NoteDao;
import app.notes.dialog.SelectionManager;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Background task that marks the selected notes as deleted
public final class ReminderDeleteAction extends Lambda implements Function1 {
    /**
     * Shared instance. ReminderDeleteConfirmListener makes its own, which holds the ids selected at that time.
     */
    public static final ReminderDeleteAction instance=new ReminderDeleteAction();
    /**
     * Holds the list reference, not a snapshot. A later setSelectedIds call that swaps in another
     * list leaves this one untouched.
     */
    public final List<Long> ids = SelectionManager.getSelectedIds();

    public ReminderDeleteAction() {
        super(1);
    }

    /**
     * Marks every id in the shared selection as deleted with a single DAO call. The argument is
     * ignored, and nothing happens when the database or DAO is null.
     */
    @Override
    public Object invoke(Object obj) {
        NoteRoomDataBase db = BaseApplication.getInstance().getDatabase();
        if (db != null) {
            NoteDao dao = db.noteDao();
            if (dao != null) {
                List<Long> list = this.ids;
                dao.updateNotesDeleted(true, list);
            }
        }

        return Unit.INSTANCE;
    }
}
