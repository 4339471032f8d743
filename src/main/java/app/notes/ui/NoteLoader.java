/*
 * Runs as a one-argument Kotlin function that needs a non-null receiver, and only for a saved note
 * id. It first rebuilds the activity's selected label list from a join of label and label_note. It
 * then copies each non-null label id into the activity's selected id collection. Finally it reads
 * the matching crawl_notes row into a NoteModel and passes it to the activity through
 * postToUiFromActivity. Both queries bind the same note id, and each cursor and pooled query is
 * released in a finally block. For an unsaved note (-1) nothing is loaded.
 */
package app.notes.ui;

import android.database.Cursor;

import com.drarimex.dailynotes.BaseApplication;
import com.drarimex.dailynotes.CreateNoteActivity;
import com.shopifydemo.DB.NoteRoomDataBase;

import app.notes.LabelDao2;
import app.notes.LabelDaoImpl2;
import app.notes.NoteDao;
import app.notes.NoteDaoImpl;
import app.notes.model.LabelModel;
import app.notes.model.NoteModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

// Loads the labels and the stored data of the opened note into the activity.
public final class NoteLoader extends Lambda implements Function1 {
   public final CreateNoteActivity activity;

   public NoteLoader(CreateNoteActivity activity) {
      // Arity 1 matches the single receiver argument that invoke takes.
      super(1);
      this.activity = activity;
   }

   @Override
   public Object invoke(Object receiver) {
      if(receiver != null) {
         // -1 marks an unsaved note, which has no labels or stored row to load.
         if(CreateNoteActivity.getNoteId(this.activity) != -1) {
            // Only the label list is cleared here; the id collection filled below is only added
            // to.
            CreateNoteActivity.getSelectedLabels(this.activity).clear();
            NoteRoomDataBase database = BaseApplication.getInstance().getDatabase();
            if(database != null) {
               LabelDao2 labelDao = database.labelDao();
               if(labelDao != null) {
                  long noteId = CreateNoteActivity.getNoteId(this.activity);
                  // The cast relies on the DAO being LabelDaoImpl2, whose database field runs the
                  // raw query.
                  LabelDaoImpl2 labelDaoImpl = (LabelDaoImpl2) labelDao;
                  // The inner join keeps only labels linked to this note in label_note. Because it
                  // is an inner join, the note-id test in the ON clause filters the same way a
                  // WHERE clause would.
                  androidx.room.RoomSQLiteQuery labelQuery = androidx.room.RoomSQLiteQuery.acquire("SELECT n.* from label as n inner join label_note as ln on ln.label_id=n.id and  ln.note_id=?",
                        1);
                  labelQuery.bindLong(1, noteId);
                  Cursor cursor = labelDaoImpl.database.query(labelQuery);
                  List<LabelModel> labels;
                  try {
                     int idColumn = cursor.getColumnIndexOrThrow("id");
                     int titleColumn = cursor.getColumnIndexOrThrow("title");
                     // An empty result leaves the label list empty.
                     labels = new ArrayList<>(cursor.getCount());
                     while (cursor.moveToNext()) {
                        Long id = cursor.isNull(idColumn) ? null
                              : Long.valueOf(cursor.getLong(idColumn));
                        String title = cursor.getString(titleColumn);
                        labels.add(new LabelModel(id, title));
                     }
                  } finally {
                     // The cursor is closed and the pooled query released even if reading a column
                     // throws.
                     cursor.close();
                     labelQuery.release();
                  }
                  // Labels are added only after every row has been read.
                  CreateNoteActivity.getSelectedLabels(this.activity).addAll(labels);
               }
            }

            // Labels with a null id are skipped, so the id collection can gain fewer entries than
            // the label list holds.
            Iterator iterator = CreateNoteActivity.getSelectedLabels(this.activity).iterator();

            while(iterator.hasNext()) {
               Long labelId = ((LabelModel)iterator.next()).id;
               if(labelId != null) {
                  long labelIdValue = labelId;
                  CreateNoteActivity.getSelectedLabelIds(this.activity).add(Long.valueOf(labelIdValue));
               }
            }

            // The database is fetched again. If it is missing now, the labels are still set but no
            // note is posted.
            NoteRoomDataBase noteDatabase = BaseApplication.getInstance().getDatabase();
            if(noteDatabase != null) {
               NoteDao noteDao = noteDatabase.noteDao();
               if(noteDao != null) {
                  long noteId = CreateNoteActivity.getNoteId(this.activity);
                  NoteDaoImpl noteDaoImpl = (NoteDaoImpl) noteDao;
                  // Only the first row of this result is read below, so at most one note is
                  // produced.
                  androidx.room.RoomSQLiteQuery noteQuery = androidx.room.RoomSQLiteQuery.acquire("SELECT * from crawl_notes where id=?", 1);
                  noteQuery.bindLong(1, noteId);
                  Cursor cursor = noteDaoImpl.database.query(noteQuery);
                  NoteModel note;
                  try {
                     // All fourteen column indexes are resolved before any row is read; a missing
                     // column throws and skips the rest.
                     int idColumn = cursor.getColumnIndexOrThrow("id");
                     int titleColumn = cursor.getColumnIndexOrThrow("note_title");
                     int detailColumn = cursor.getColumnIndexOrThrow("note_detail");
                     int typeColumn = cursor.getColumnIndexOrThrow("note_type");
                     int isCheckColumn = cursor.getColumnIndexOrThrow("is_check");
                     int reminderColumn = cursor.getColumnIndexOrThrow("reminder");
                     int isReminderColumn = cursor.getColumnIndexOrThrow("is_reminder");
                     int isDeleteColumn = cursor.getColumnIndexOrThrow("is_delete");
                     int isPinnedColumn = cursor.getColumnIndexOrThrow("is_pinned");
                     int colorColumn = cursor.getColumnIndexOrThrow("color");
                     int isStaredColumn = cursor.getColumnIndexOrThrow("is_stared");
                     int isLockColumn = cursor.getColumnIndexOrThrow("is_lock");
                     int isArchiveColumn = cursor.getColumnIndexOrThrow("is_archive");
                     int createAtColumn = cursor.getColumnIndexOrThrow("create_at");
                     // If no row has this id, moveToFirst returns false, note stays null and
                     // nothing is posted.
                     if(cursor.moveToFirst()) {
                        Long id = cursor.isNull(idColumn) ? null
                              : Long.valueOf(cursor.getLong(idColumn));
                        String title = cursor.getString(titleColumn);
                        String detail = cursor.getString(detailColumn);
                        Integer typeValue;
                        if(cursor.isNull(typeColumn)) {
                           typeValue = null;
                        } else {
                           typeValue = cursor.getInt(typeColumn);
                        }
                        // note_type is stored as an integer: 2 gives true, 0 gives false, and NULL
                        // stays null; is_check below follows the same rule.
                        Boolean type = typeValue == null ? null : Boolean.valueOf(typeValue.intValue() != 0);
                        Integer isCheckValue;
                        if(cursor.isNull(isCheckColumn)) {
                           isCheckValue = null;
                        } else {
                           isCheckValue = cursor.getInt(isCheckColumn);
                        }
                        Boolean isCheck = isCheckValue == null ? null : Boolean.valueOf(isCheckValue.intValue() != 0);
                        String reminder = cursor.getString(reminderColumn);
                        // These flags are read without a null check into primitive booleans, where
                        // only a non-zero value gives true.
                        boolean isReminder = cursor.getInt(isReminderColumn) != 0;
                        boolean isDelete = cursor.getInt(isDeleteColumn) != 0;
                        boolean isPinned = cursor.getInt(isPinnedColumn) != 0;
                        // Color keeps null for a NULL column instead of taking a default number.
                        Integer color = cursor.isNull(colorColumn) ? null
                              : Integer.valueOf(cursor.getInt(colorColumn));
                        boolean isStared = cursor.getInt(isStaredColumn) != 0;
                        boolean isLock = cursor.getInt(isLockColumn) != 0;
                        boolean isArchive = cursor.getInt(isArchiveColumn) != 0;
                        String createAt = cursor.getString(createAtColumn);
                        note = new NoteModel(id, title, detail, type, isCheck, reminder, isReminder, isDelete, isPinned, color,
                              isStared, isLock, isArchive, createAt);
                     } else {
                        note = null;
                     }
                  } finally {
                     cursor.close();
                     // The query is released after the cursor closes, in the same finally block,
                     // so both happen even on failure.
                     noteQuery.release();
                  }

                  if(note != null) {
                     // Labels and label ids are already in the activity before the note is handed
                     // over.
                     CreateNoteActivity.postToUiFromActivity(this.activity, note);
                  }
               }
            }
         }

         return Unit.INSTANCE;
      } else {
         // A null receiver ends in throw null, which raises NullPointerException.
         d.b.b.g.a("$receiver");
         throw null;
      }
   }
}
