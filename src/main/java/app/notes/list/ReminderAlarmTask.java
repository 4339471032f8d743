/*
 * Reschedules reminder alarms. invoke reads every note row with is_reminder set, directly through
 * the DAO's database, and pairs each row with a checklist list keyed by note id. It then walks the
 * result, cancelling each note's alarm and, when the reminder time is still ahead, registering a
 * fresh RTC_WAKEUP broadcast to ReminderReceiver. The alarm manager comes from the constructor,
 * and the context is the activity of the fragment that the listener holds. The cursor is fully
 * read and closed before any alarm is touched.
 */
package app.notes.list;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.fragment.app.FragmentActivity;
import androidx.room.RoomSQLiteQuery;

import app.util.AppHelpers;

import app.notes.NoteDao;
import app.notes.NoteDaoImpl;
import app.notes.model.CheckListModel;
import app.notes.model.NoteModel;
import app.notes.model.NoteWithChecklist;

import com.drarimex.dailynotes.BaseApplication;
import com.drarimex.dailynotes.Receiver.ReminderReceiver;
import com.shopifydemo.DB.NoteRoomDataBase;

import java.text.ParseException;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import d.b.b.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Kotlin function of one argument, an arity that super(1) declares. invoke checks the argument
 * only for null and otherwise ignores it.
 */
public final class ReminderAlarmTask extends Lambda implements Function1 {
    public final RestoreBackupListener listener;
    public final AlarmManager alarmManager;

    public ReminderAlarmTask(RestoreBackupListener restoreBackupListener, AlarmManager alarmManager) {
        super(1);
        this.listener = restoreBackupListener;
        this.alarmManager = alarmManager;
    }

    // Cancels the alarm of every note that has a reminder, then sets it again where it is still due
    @Override
    public Object invoke(Object receiver) {
        // A null argument is reported through throwParameterIsNullException. The throw null after
        // it makes sure the method stops there either way.
        if (receiver == null) {
            Intrinsics.throwParameterIsNullException("$receiver");
            throw null;
        }
        NoteRoomDataBase database = BaseApplication.getInstance().getDatabase();
        // Without a database or a DAO, nothing is cancelled or set and Unit is still returned.
        if (database != null) {
            NoteDao noteDao = database.noteDao();
            if (noteDao != null) {
                // The cast relies on the DAO being NoteDaoImpl, whose database field runs the raw
                // query. Any other NoteDao implementation fails here with a ClassCastException.
                NoteDaoImpl noteDaoImpl = (NoteDaoImpl) noteDao;
                // Unlike the list query, this one does not filter on is_delete, so deleted
                // reminder notes are included: their alarms are cancelled and not set again.
                RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from crawl_notes where is_reminder=?", 1);
                // Binds is_reminder to 1, the single argument declared in acquire.
                query.bindLong(1, 1);
                Cursor cursor = noteDaoImpl.database.query(query);
                ArrayList<NoteWithChecklist> list;
                try {
                    // Maps each note id to its checklist list. Rows with the same id share one
                    // list object.
                    ArrayMap<Long, ArrayList<CheckListModel>> checkListsByNote = new ArrayMap<>();
                    // Column indexes are looked up once, before the loop. A missing column throws
                    // IllegalArgumentException before any row is read.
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
                    // Sized to the row count so the list does not grow during the loop.
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        NoteModel note;
                        // A row whose fourteen columns are all NULL yields a null note. The alarm
                        // loop below then stops with an exception for it.
                        if (cursor.isNull(idColumn) && cursor.isNull(titleColumn)
                                && cursor.isNull(detailColumn) && cursor.isNull(typeColumn)
                                && cursor.isNull(isCheckColumn) && cursor.isNull(reminderColumn)
                                && cursor.isNull(isReminderColumn) && cursor.isNull(isDeleteColumn)
                                && cursor.isNull(isPinnedColumn) && cursor.isNull(colorColumn)
                                && cursor.isNull(isStaredColumn) && cursor.isNull(isLockColumn)
                                && cursor.isNull(isArchiveColumn) && cursor.isNull(createAtColumn)) {
                            note = null;
                        } else {
                            // Nullable columns are read as boxed values, null when the column is
                            // NULL. The flag columns are read straight as ints, and nonzero means
                            // true.
                            Long id = cursor.isNull(idColumn) ? null : Long.valueOf(cursor.getLong(idColumn));
                            String title = cursor.getString(titleColumn);
                            String detail = cursor.getString(detailColumn);
                            Integer typeValue = cursor.isNull(typeColumn) ? null : Integer.valueOf(cursor.getInt(typeColumn));
                            // The stored integer becomes a Boolean by a nonzero test: note_type 2
                            // gives TRUE, 0 gives FALSE, and NULL stays null.
                            Boolean type = typeValue == null ? null : Boolean.valueOf(typeValue.intValue() != 0);
                            Integer isCheckValue = cursor.isNull(isCheckColumn) ? null : Integer.valueOf(cursor.getInt(isCheckColumn));
                            Boolean isCheck = isCheckValue == null ? null : Boolean.valueOf(isCheckValue.intValue() != 0);
                            String reminder = cursor.getString(reminderColumn);
                            boolean isReminder = cursor.getInt(isReminderColumn) != 0;
                            boolean isDelete = cursor.getInt(isDeleteColumn) != 0;
                            boolean isPinned = cursor.getInt(isPinnedColumn) != 0;
                            Integer color = cursor.isNull(colorColumn) ? null : Integer.valueOf(cursor.getInt(colorColumn));
                            boolean isStared = cursor.getInt(isStaredColumn) != 0;
                            boolean isLock = cursor.getInt(isLockColumn) != 0;
                            boolean isArchive = cursor.getInt(isArchiveColumn) != 0;
                            String createAt = cursor.getString(createAtColumn);
                            note = new NoteModel(id, title, detail, type, isCheck, reminder, isReminder, isDelete, isPinned, color,
                                    isStared, isLock, isArchive, createAt);
                        }
                        NoteWithChecklist noteWithChecklist = new NoteWithChecklist();
                        // A row with a NULL id gets no checklist set here.
                        if (!cursor.isNull(idColumn)) {
                            Long key = cursor.getLong(idColumn);
                            ArrayList<CheckListModel> checkList = checkListsByNote.get(key);
                            if (checkList == null) {
                                checkList = new ArrayList<>();
                                checkListsByNote.put(key, checkList);
                            }
                            noteWithChecklist.checklist = checkList;
                        }
                        noteWithChecklist.note = note;
                        list.add(noteWithChecklist);
                    }
                    // The map is passed on before the finally block closes the cursor. The lists
                    // it holds are the same objects already placed in the result.
                    noteDaoImpl.attachCheckLists(checkListsByNote);
                } finally {
                    // This runs on success or exception, so the cursor is closed and the pooled
                    // query is released even when a column lookup fails.
                    cursor.close();
                    query.release();
                }
                for (NoteWithChecklist noteWithChecklist : list) {
                    AlarmManager alarmManager = this.alarmManager;
                    // The activity is read again for each note. Once the fragment is detached it
                    // is null, and the loop stops with an exception at the first note. An empty
                    // list never reaches this point.
                    FragmentActivity activity = this.listener.getFragment().getActivity();
                    if (activity != null) {
                        Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
                        NoteModel note = noteWithChecklist.note;
                        if (note != null) {
                            Long l = note.id;
                            if (l != null) {
                                // The long id is narrowed to int for the alarm's request code,
                                // keeping the low 32 bits, so id 4294967297 becomes 1. The cancel
                                // and the PendingIntent below use the same int.
                                AppHelpers.cancelReminderAlarm(alarmManager, activity, (int) l.longValue());
                                // A reminder still ahead is set again as the editor sets it, unless
                                // the note is in the recycle bin. One that does not parse gets none.
                                try {
                                    // The stored reminder text becomes epoch milliseconds here. A
                                    // time equal to the current moment counts as past, so no alarm
                                    // is set for it.
                                    long time = AppHelpers.reminderMillis(note.reminder);
                                    if (!note.is_delete && time > System.currentTimeMillis()) {
                                        // The isNote extra is true only when note_type is exactly
                                        // TRUE. A null type sends false.
                                        Intent intent = new Intent(activity, ReminderReceiver.class)
                                                .putExtra(ReminderReceiver.Companion.getNotificationIdKey(), (int) l.longValue())
                                                .putExtra(ReminderReceiver.Companion.getNotificationKey(), note.note_title)
                                                .putExtra(ReminderReceiver.Companion.isNoteKey(), Boolean.TRUE.equals(note.note_type));
                                        // RTC_WAKEUP fires on wall-clock time and wakes the
                                        // device. FLAG_CANCEL_CURRENT drops any pending intent
                                        // with the same request code first, so the new extras take
                                        // effect.
                                        alarmManager.set(AlarmManager.RTC_WAKEUP, time,
                                                PendingIntent.getBroadcast(activity, (int) l.longValue(), intent, PendingIntent.FLAG_CANCEL_CURRENT));
                                    }
                                } catch (ParseException e) {
                                }
                            } else {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                        } else {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                    } else {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                }
                // Unit is returned whether or not any alarm was set.
                return Unit.INSTANCE;
            }
        }
        return Unit.INSTANCE;
    }
}
