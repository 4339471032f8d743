/*
 * Builds a Room query over crawl_notes, wraps it in DeletedNotesLiveData and registers
 * BinNotesObserver with the owning NotesFragment as lifecycle owner. If the database or its DAO is
 * missing, nothing is observed.
 */
package app.notes.list;

import androidx.lifecycle.LiveData;

import app.notes.DeletedNotesLiveData;
import app.notes.NoteDao;
import app.notes.NoteDaoImpl;

import com.drarimex.dailynotes.BaseApplication;
import com.shopifydemo.DB.NoteRoomDataBase;

/**
 * Observes notes with is_delete = 1 and sends each result to BinNotesObserver. PostLoadTask runs it
 * on the main thread.
 */
public final class LoadNotesTask implements Runnable {

    public final PostLoadTask postTask;

    @Override
    public final void run() {

        NoteRoomDataBase database = BaseApplication.getInstance().getDatabase();
        if (database != null) {
            NoteDao dao = database.noteDao();
            if (dao != null) {
                NoteDaoImpl daoImpl = (NoteDaoImpl) dao;
                // only notes flagged as deleted
                androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * from crawl_notes where is_delete=?", 1);
                // acquire reserved one argument slot; this fills placeholder 1 with the flag value
                // 1.
                query.bindLong(1, 1);
                LiveData liveData = new DeletedNotesLiveData(daoImpl, daoImpl.database.getQueryExecutor(), query).getLiveData();
                if (liveData != null) {
                    // LiveData delivers results only while the fragment's lifecycle is at least
                    // started.
                    liveData.observe(postTask.store, new BinNotesObserver(this));
                }
            }
        }


    }

    public LoadNotesTask(PostLoadTask postTask) {
        this.postTask = postTask;
    }
}
