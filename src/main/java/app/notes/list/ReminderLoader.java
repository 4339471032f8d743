/*
 * Builds a LiveData over non-deleted reminder notes and observes it with ReminderNotesObserver.
 * The owning poster's fragment serves as the lifecycle owner.
 */
package app.notes.list;

import androidx.lifecycle.LiveData;
import androidx.room.RoomSQLiteQuery;

import app.notes.ReminderNotesLiveData;
import app.notes.NoteDao;
import app.notes.NoteDaoImpl;

import com.drarimex.dailynotes.BaseApplication;
import com.shopifydemo.DB.NoteRoomDataBase;

public final class ReminderLoader implements Runnable {
    public final ReminderPoster owner;

    public ReminderLoader(ReminderPoster reminderPoster) {
        this.owner = reminderPoster;
    }

    @Override
    public final void run() {
        NoteRoomDataBase database = BaseApplication.getInstance().getDatabase();
        // With a null database or DAO, nothing is observed.
        if (database != null) {
            NoteDao noteDao = database.noteDao();
            if (noteDao != null) {
                NoteDaoImpl noteDaoImpl = (NoteDaoImpl) noteDao;
                // Reminder notes that are not deleted
                RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from crawl_notes where is_reminder=? and is_delete=?", 2);
                // Parameter 1 binds is_reminder to 1, and parameter 2 binds is_delete to 0.
                query.bindLong(1, 1);
                query.bindLong(2, 0);
                LiveData liveData = new ReminderNotesLiveData(noteDaoImpl, noteDaoImpl.database.getQueryExecutor(), query).getLiveData();
                if (liveData != null) {
                    // LiveData.observe must run on the main thread, which ReminderPoster arranges.
                    // Observation follows the fragment's lifecycle, so updates stop once the
                    // fragment is destroyed.
                    liveData.observe(this.owner.fragment, new ReminderNotesObserver(this));
                }
            }
        }
    }
}
