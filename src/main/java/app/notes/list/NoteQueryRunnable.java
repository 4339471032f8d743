/*
 * Chooses and observes the note query for the fragment's label. "archive" selects archived notes,
 * "star" selects starred notes, and any other label is looked up as a label id through label_note,
 * with deleted notes excluded each time. The Room query is wrapped in a LiveData that the fragment
 * observes with a NoteListObserver. A null database or DAO ends the run without observing
 * anything.
 */
package app.notes.list;

import androidx.lifecycle.LiveData;
import androidx.room.RoomSQLiteQuery;

import app.notes.ArchivedNotesLiveData;
import app.notes.LabelNotesLiveData;
import app.notes.NoteDao;
import app.notes.NoteDaoImpl;
import app.notes.StarredNotesLiveData;

import com.drarimex.dailynotes.BaseApplication;
import com.shopifydemo.DB.NoteRoomDataBase;

import unnamed.NoteListObserver;

public final class NoteQueryRunnable implements Runnable {
    public final MainThreadQueryRunnable owner;

  @Override
  public final void run() {
      LiveData notes;
      labelQuery: {
         // getLabel must return non-null here, because hashCode is called on it before any case
         // test.
         String type = LabelNotesFragment.getLabel(this.owner.fragment);
         // The hash only preselects a case and the equals test inside it decides; a mismatch
         // breaks out of labelQuery to the label-id query below.
         switch(type.hashCode()) {
         case -748101438:
            if(!type.equals("archive")) {
               break labelQuery;
            }

            NoteRoomDataBase database = BaseApplication.getInstance().getDatabase();
            if(database == null) {
               // This break leaves only the switch and reaches the return, so a missing database
               // or DAO ends the run instead of falling through to the label-id query.
               break;
            }

            NoteDao dao = database.noteDao();
            if(dao == null) {
               break;
            }

            NoteDaoImpl daoImpl = (NoteDaoImpl) dao;
            // Binds is_archive=1 and is_delete=0, which selects archived notes that are not
            // deleted.
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from crawl_notes where is_archive=? and is_delete=?", 2);
            query.bindLong(1, 1);
            query.bindLong(2, 0);
            notes = new ArchivedNotesLiveData(daoImpl, daoImpl.database.getQueryExecutor(), query).getLiveData();
            if(notes != null) {
               // The fragment is the lifecycle owner, so updates stop once it is destroyed.
               notes.observe(this.owner.fragment, new NoteListObserver<>(1, this));
               break;
            }
            break;
         case 3540562:
            if(!type.equals("star")) {
               break labelQuery;
            }

            database = BaseApplication.getInstance().getDatabase();
            if(database == null) {
               break;
            }

            dao = database.noteDao();
            if(dao == null) {
               break;
            }

            daoImpl = (NoteDaoImpl) dao;
            query = RoomSQLiteQuery.acquire("SELECT * from crawl_notes where is_stared=? and  is_delete=?", 2);
            query.bindLong(1, 1);
            query.bindLong(2, 0);
            notes = new StarredNotesLiveData(daoImpl, daoImpl.database.getQueryExecutor(), query).getLiveData();
            if(notes != null) {
               notes.observe(this.owner.fragment, new NoteListObserver<>(0, this));
               break;
            }
            break;
         default:
            break labelQuery;
         }

         return;
      }

      // Any other type is treated as a label id.
      NoteRoomDataBase noteRoomDataBase = BaseApplication.getInstance().getDatabase();
      if(noteRoomDataBase == null) {
         return;
      }

      NoteDao noteDao = noteRoomDataBase.noteDao();
      if(noteDao == null) {
         return;
      }

      String label = LabelNotesFragment.getLabel(this.owner.fragment);
      NoteDaoImpl noteDaoImpl = (NoteDaoImpl) noteDao;
      // The inner join keeps only notes linked to this label in label_note that still have
      // is_delete=0.
      RoomSQLiteQuery labelQuery = RoomSQLiteQuery.acquire("SELECT n.* from crawl_notes as n inner join label_note as ln on ln.note_id=n.id and  ln.label_id=? where n.is_delete=? ", 2);
      if(label == null) {
         labelQuery.bindNull(1);
      } else {
         labelQuery.bindString(1, label);
      }
      labelQuery.bindLong(2, 0);
      notes = new LabelNotesLiveData(noteDaoImpl, noteDaoImpl.database.getQueryExecutor(), labelQuery).getLiveData();
      if(notes == null) {
         return;
      }

      notes.observe(this.owner.fragment, new NoteListObserver<>(2, this));
   }

   public NoteQueryRunnable(MainThreadQueryRunnable owner) {
      this.owner = owner;
   }
}
