/*
 * Runnable that NoteListPoster posts to the main thread. It builds a Room query on crawl_notes,
 * wraps it in ActiveNotesLiveData on the DAO's query executor, and observes the result with the
 * fragment as lifecycle owner, so NoteListObserver receives each new list.
 */
package app.notes.list;

import androidx.lifecycle.LiveData;
import androidx.room.RoomSQLiteQuery;

import app.notes.ActiveNotesLiveData;
import app.notes.NoteDao;
import app.notes.NoteDaoImpl;

import com.drarimex.dailynotes.BaseApplication;
import com.shopifydemo.DB.NoteRoomDataBase;

/**
 * Loads the main list of notes that are neither archived nor deleted and feeds them to
 * NoteListObserver.
 */
public final class NoteListLoader implements Runnable {
    public final NoteListPoster owner;

  @Override
  public final void run() {
      NoteRoomDataBase database = BaseApplication.getInstance().getDatabase();
      // A missing database or DAO leaves the list unloaded without any error.
      if(database != null) {
         NoteDao dao = database.noteDao();
         if(dao != null) {
            NoteDaoImpl daoImpl = (NoteDaoImpl) dao;
            // acquire takes the number of bind arguments, 2 here, matching the two placeholders.
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from crawl_notes where is_archive=? and is_delete=?", 2);
            // Binding 0 to both is_archive and is_delete selects active notes only.
            long flag = 0;
            query.bindLong(1, flag);
            query.bindLong(2, flag);
            LiveData notes = new ActiveNotesLiveData(daoImpl, daoImpl.database.getQueryExecutor(), query).getLiveData();
            if(notes != null) {
               // With the fragment as lifecycle owner, LiveData only delivers while the fragment
               // is active and drops the observer when it is destroyed.
               notes.observe(this.owner.fragment, new NoteListObserver(this));
            }
         }
      }

   }

   public NoteListLoader(NoteListPoster owner) {
      this.owner = owner;
   }
}
