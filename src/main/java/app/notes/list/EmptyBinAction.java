/*
 * Background action run through a single shared INSTANCE. When invoked, it reads
 * SelectionManager's selected ids and passes them to NoteDaoImpl.deleteNotes. The receiver
 * argument is ignored, and Unit is always returned.
 */
package app.notes.list;

import com.drarimex.dailynotes.BaseApplication;
import com.shopifydemo.DB.NoteRoomDataBase;

import app.notes.NoteDao;
import app.notes.NoteDaoImpl;
import app.notes.dialog.SelectionManager;
import kotlin.Unit;

import java.util.List;

/**
 * Single shared instance that deletes the selected notes. Unlike DeleteNotesAction it refreshes no
 * list, so the caller has to reload afterwards.
 */
public final class EmptyBinAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final EmptyBinAction INSTANCE;

    @Override
    public Object invoke(Object receiver) {
        NoteRoomDataBase db = BaseApplication.getInstance().getDatabase();
        // A missing database or DAO skips the deletion silently and still returns Unit.
        if (db != null) {
            NoteDao dao = db.noteDao();
            if (dao != null) {
                // The ids are read at invoke time, so whatever the selection holds when the task
                // runs is what gets deleted.
                List<Long> ids = SelectionManager.INSTANCE.getSelectedIds();
                ((NoteDaoImpl) dao).deleteNotes(ids);
            }
        }
        return Unit.INSTANCE;
    }

    static {
        INSTANCE = new EmptyBinAction();
    }

    public EmptyBinAction() {
        super(1);
    }
}
