/*
 * Runs as a one-argument Kotlin function that needs a non-null receiver. When the activity holds a
 * saved note id, it empties the activity's check list and refills that same list with
 * CheckListModel objects built from the check_list_table rows for that note. It then posts
 * notifyDataSetChanged on the UI thread so the adapter redraws.
 */
package app.notes.ui;

import android.database.Cursor;

import com.drarimex.dailynotes.BaseApplication;
import com.drarimex.dailynotes.CreateNoteActivity;
import com.shopifydemo.DB.NoteRoomDataBase;

import app.notes.CheckListDao;
import app.notes.CheckListDaoImpl;
import app.notes.model.CheckListModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.List;

// Reloads the check list items of the opened note and refreshes their adapter.
public final class CheckListLoader extends Lambda implements Function1 {
   public final CreateNoteActivity activity;

   public CheckListLoader(CreateNoteActivity activity) {
      // Arity 1 matches the single receiver argument that invoke takes.
      super(1);
      this.activity = activity;
   }

   @Override
   public Object invoke(Object receiver) {
      // A null receiver goes to the else branch, which ends with throw null, so a
      // NullPointerException is raised.
      if (receiver != null) {
         // -1 marks a note that has not been saved yet: nothing is loaded and the adapter is not
         // notified.
         if(CreateNoteActivity.getNoteId(activity) != -1) {
            // Clearing comes before the database lookup, so if the database or DAO is missing the
            // list is left empty.
            CreateNoteActivity.getCheckListItems(activity).clear();
            NoteRoomDataBase database = BaseApplication.getInstance().getDatabase();
            if(database != null) {
               CheckListDao checkListDao = database.checkListDao();
               if(checkListDao != null) {
                  long noteId = CreateNoteActivity.getNoteId(activity);
                  // The cast relies on the DAO being CheckListDaoImpl, whose database field runs
                  // the raw query.
                  CheckListDaoImpl daoImpl = (CheckListDaoImpl) checkListDao;
                  androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * from check_list_table where note_id=?", 1);
                  query.bindLong(1, noteId);
                  Cursor cursor = daoImpl.database.query(query);
                  List<CheckListModel> items;
                  try {
                     // A missing column throws here, and the finally block still closes the
                     // cursor.
                     int idColumn = cursor.getColumnIndexOrThrow("check_list_id");
                     int titleColumn = cursor.getColumnIndexOrThrow("title");
                     int statusColumn = cursor.getColumnIndexOrThrow("status");
                     int noteIdColumn = cursor.getColumnIndexOrThrow("note_id");
                     items = new ArrayList<>(cursor.getCount());
                     while (cursor.moveToNext()) {
                        Long id = cursor.isNull(idColumn) ? null
                              : Long.valueOf(cursor.getLong(idColumn));
                        String title = cursor.getString(titleColumn);
                        Integer statusValue;
                        if (cursor.isNull(statusColumn)) {
                           statusValue = null;
                        } else {
                           statusValue = cursor.getInt(statusColumn);
                        }
                        // Status is stored as an integer: 1 gives true, 0 gives false, and NULL
                        // stays null.
                        Boolean status = statusValue == null ? null : Boolean.valueOf(statusValue.intValue() != 0);
                        Long itemNoteId = cursor.isNull(noteIdColumn) ? null
                              : Long.valueOf(cursor.getLong(noteIdColumn));
                        items.add(new CheckListModel(id, title, status, itemNoteId));
                     }
                  } finally {
                     // The cursor is closed and the pooled query released even when reading fails.
                     cursor.close();
                     query.release();
                  }
                  // Items are added only after every row has been read.
                  CreateNoteActivity.getCheckListItems(activity).addAll(items);
               }
            }

            if(CreateNoteActivity.getCheckListAdapter(activity) != null) {
               // The adapter is notified even when the database step was skipped, so the cleared
               // list is shown.
               activity.runOnUiThread(CreateNoteActivity.getCheckListAdapter(activity)::notifyDataSetChanged);
            }
         }

         return Unit.INSTANCE;
      } else {
         d.b.b.g.a("$receiver");
         throw null;
      }
   }
}
