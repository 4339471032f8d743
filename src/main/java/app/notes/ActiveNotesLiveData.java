/*
 * Turns each row of a Room query over crawl_notes into a NoteWithChecklist, on the executor the
 * ComputableLiveData runs compute on. compute opens the cursor and builds one item per row, giving
 * each note id one empty list in a map. It then passes that map to NoteDaoImpl.attachCheckLists,
 * so the lists the items already hold are filled in one batch. The first compute also registers an
 * observer for check_list_table and crawl_notes with the Room InvalidationTracker, and the same
 * RoomSQLiteQuery serves every recompute until finalize releases it.
 */
package app.notes;

import android.database.Cursor;

import app.notes.model.CheckListModel;
import app.notes.model.NoteModel;
import app.notes.model.NoteWithChecklist;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Loads each row of the query as a NoteWithChecklist. Each item holds its NoteModel and a check
 * list that relationDao.attachCheckLists fills after the loop.
 */
public class ActiveNotesLiveData extends androidx.lifecycle.ComputableLiveData {
    /**
     * Gives compute both the Room database, through its database field, and the attachCheckLists
     * step that fills the collected lists.
     */
    public final NoteDaoImpl relationDao;

    /**
     * Kept in a field because addWeakObserver holds the observer only weakly. This reference keeps
     * it reachable for as long as this LiveData is reachable.
     */
    public androidx.room.InvalidationTracker.Observer observer;
    /**
     * Run unchanged on every compute, so each reload uses the same bound arguments.
     */
    public final androidx.room.RoomSQLiteQuery query;

    /**
     * super(executor) makes ComputableLiveData run compute on that executor, not on the calling
     * thread.
     */
    public ActiveNotesLiveData(NoteDaoImpl relationDao, Executor executor, androidx.room.RoomSQLiteQuery query) {
        super(executor);
        this.relationDao = relationDao;
        this.query = query;
    }


    /**
     * Returns a new list on each run. An item's check list holds entries only after
     * attachCheckLists has returned, and a row whose columns are all NULL still yields an item.
     */
    @Override
    public Object compute() {

        // Both check_list_table and crawl_notes are watched, because each item holds data from
        // both tables. The observer is made once per instance.
        if (observer == null) {
            observer = new CheckListTableObserver2(this, "check_list_table", "crawl_notes");
            relationDao.database.getInvalidationTracker().addWeakObserver(observer);
        }
        // Declared outside the try so the list can be returned after the finally block has closed
        // the cursor.
        List<NoteWithChecklist> notesList;

        Cursor cursor = relationDao.database.query(query);
        try {
            // Maps a note id to the same list instance given to that note's NoteWithChecklist.
            // Filling the list later through attachCheckLists therefore also fills the items that
            // hold it.
            final androidx.collection.ArrayMap<Long, ArrayList<CheckListModel>> _collectionCheckList = new androidx.collection.ArrayMap<Long, ArrayList<CheckListModel>>();
            // Every column is looked up by name. The query must return all fourteen crawl_notes
            // columns, or getColumnIndexOrThrow throws before any row is read.
            final int _cursorIndexOfIdFromCrawlNotes = cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfNoteTitleFromCrawlNotes = cursor.getColumnIndexOrThrow("note_title");
            final int _cursorIndexOfNoteDetailFromCrawlNotes = cursor.getColumnIndexOrThrow("note_detail");
            final int _cursorIndexOfNoteTypeFromCrawlNotes = cursor.getColumnIndexOrThrow("note_type");
            final int _cursorIndexOfIsCheckFromCrawlNotes = cursor.getColumnIndexOrThrow("is_check");
            final int _cursorIndexOfReminderFromCrawlNotes = cursor.getColumnIndexOrThrow("reminder");
            final int _cursorIndexOfIsReminderFromCrawlNotes = cursor.getColumnIndexOrThrow("is_reminder");
            final int _cursorIndexOfIsDeleteFromCrawlNotes = cursor.getColumnIndexOrThrow("is_delete");
            final int _cursorIndexOfIsPinnedFromCrawlNotes = cursor.getColumnIndexOrThrow("is_pinned");
            final int _cursorIndexOfColorFromCrawlNotes = cursor.getColumnIndexOrThrow("color");
            final int _cursorIndexOfIsStaredFromCrawlNotes = cursor.getColumnIndexOrThrow("is_stared");
            final int _cursorIndexOfIsLockFromCrawlNotes = cursor.getColumnIndexOrThrow("is_lock");
            final int _cursorIndexOfIsArchiveFromCrawlNotes = cursor.getColumnIndexOrThrow("is_archive");
            final int _cursorIndexOfCreateAtFromCrawlNotes = cursor.getColumnIndexOrThrow("create_at");
            // Preallocated from getCount because the loop adds exactly one item per row, all-NULL
            // rows included.
            notesList = new ArrayList<NoteWithChecklist>(cursor.getCount());
            while (cursor.moveToNext()) {
                final NoteModel _tmp;

                // note is null only when all fourteen columns are NULL. A single non-null column
                // is enough to build a NoteModel, with the remaining fields read as below.
                final boolean _isNull = cursor.isNull(_cursorIndexOfIdFromCrawlNotes) && cursor.isNull(_cursorIndexOfNoteTitleFromCrawlNotes) && cursor.isNull(_cursorIndexOfNoteDetailFromCrawlNotes) && cursor.isNull(_cursorIndexOfNoteTypeFromCrawlNotes) && cursor.isNull(_cursorIndexOfIsCheckFromCrawlNotes) && cursor.isNull(_cursorIndexOfReminderFromCrawlNotes) && cursor.isNull(_cursorIndexOfIsReminderFromCrawlNotes) && cursor.isNull(_cursorIndexOfIsDeleteFromCrawlNotes) && cursor.isNull(_cursorIndexOfIsPinnedFromCrawlNotes) && cursor.isNull(_cursorIndexOfColorFromCrawlNotes) && cursor.isNull(_cursorIndexOfIsStaredFromCrawlNotes) && cursor.isNull(_cursorIndexOfIsLockFromCrawlNotes) && cursor.isNull(_cursorIndexOfIsArchiveFromCrawlNotes) && cursor.isNull(_cursorIndexOfCreateAtFromCrawlNotes);
                if (_isNull) {
                    _tmp = null;
                } else {
                    final Long _tmpId;
                    // id is read into a Long, so a NULL id becomes null, not 0.
                    if (cursor.isNull(_cursorIndexOfIdFromCrawlNotes)) {
                        _tmpId = null;
                    } else {
                        _tmpId = cursor.getLong(_cursorIndexOfIdFromCrawlNotes);
                    }
                    final String _tmpNoteTitle;
                    // Cursor.getString returns null for a NULL cell, so title, detail, reminder
                    // and create_at can each be null in the model.
                    _tmpNoteTitle = cursor.getString(_cursorIndexOfNoteTitleFromCrawlNotes);
                    final String _tmpNoteDetail;
                    _tmpNoteDetail = cursor.getString(_cursorIndexOfNoteDetailFromCrawlNotes);
                    // Nullable INTEGER columns are checked with isNull first, so NULL stays null.
                    // Any other value maps to true when non-zero, so 2 gives true and 0 gives
                    // false.
                    final Integer _tmp_1;
                    if (cursor.isNull(_cursorIndexOfNoteTypeFromCrawlNotes)) {
                        _tmp_1 = null;
                    } else {
                        _tmp_1 = cursor.getInt(_cursorIndexOfNoteTypeFromCrawlNotes);
                    }
                    final Boolean _tmpNoteType;
                    if (_tmp_1 == null) {
                        _tmpNoteType = null;
                    } else {
                        _tmpNoteType = _tmp_1 != 0;
                    }
                    final Integer _tmp_2;
                    if (cursor.isNull(_cursorIndexOfIsCheckFromCrawlNotes)) {
                        _tmp_2 = null;
                    } else {
                        _tmp_2 = cursor.getInt(_cursorIndexOfIsCheckFromCrawlNotes);
                    }
                    final Boolean _tmpIsCheck;
                    if (_tmp_2 == null) {
                        _tmpIsCheck = null;
                    } else {
                        _tmpIsCheck = _tmp_2 != 0;
                    }
                    final String _tmpReminder;
                    _tmpReminder = cursor.getString(_cursorIndexOfReminderFromCrawlNotes);
                    // NOT NULL columns are read with getInt directly into a primitive boolean: 0
                    // is false and every other value is true.
                    final boolean _tmpIsReminder;
                    final int _tmp_3;
                    _tmp_3 = cursor.getInt(_cursorIndexOfIsReminderFromCrawlNotes);
                    _tmpIsReminder = _tmp_3 != 0;
                    final boolean _tmpIsDelete;
                    final int _tmp_4;
                    _tmp_4 = cursor.getInt(_cursorIndexOfIsDeleteFromCrawlNotes);
                    _tmpIsDelete = _tmp_4 != 0;
                    final boolean _tmpIsPinned;
                    final int _tmp_5;
                    _tmp_5 = cursor.getInt(_cursorIndexOfIsPinnedFromCrawlNotes);
                    _tmpIsPinned = _tmp_5 != 0;
                    // color stays an Integer, so NULL stays distinct from 0.
                    final Integer _tmpColor;
                    if (cursor.isNull(_cursorIndexOfColorFromCrawlNotes)) {
                        _tmpColor = null;
                    } else {
                        _tmpColor = cursor.getInt(_cursorIndexOfColorFromCrawlNotes);
                    }
                    final boolean _tmpIsStared;
                    final int _tmp_6;
                    _tmp_6 = cursor.getInt(_cursorIndexOfIsStaredFromCrawlNotes);
                    _tmpIsStared = _tmp_6 != 0;
                    final boolean _tmpIsLock;
                    final int _tmp_7;
                    _tmp_7 = cursor.getInt(_cursorIndexOfIsLockFromCrawlNotes);
                    _tmpIsLock = _tmp_7 != 0;
                    final boolean _tmpIsArchive;
                    final int _tmp_8;
                    _tmp_8 = cursor.getInt(_cursorIndexOfIsArchiveFromCrawlNotes);
                    _tmpIsArchive = _tmp_8 != 0;
                    final String _tmpCreateAt;
                    _tmpCreateAt = cursor.getString(_cursorIndexOfCreateAtFromCrawlNotes);
                    // The arguments are positional and several share a type, so swapping two
                    // Booleans or two booleans would still compile. This order must match
                    // NoteModel's constructor.
                    _tmp = new NoteModel(_tmpId, _tmpNoteTitle, _tmpNoteDetail, _tmpNoteType, _tmpIsCheck, _tmpReminder, _tmpIsReminder, _tmpIsDelete, _tmpIsPinned, _tmpColor, _tmpIsStared, _tmpIsLock, _tmpIsArchive, _tmpCreateAt);
                }

                // Created for every row, so the result has as many items as the cursor has rows.
                NoteWithChecklist _item = new NoteWithChecklist();

                // A row with a NULL id gets no list and leaves checklist unset. Rows with the same
                // id share one list instance, since the map is looked up before a new list is
                // made.
                if (!cursor.isNull(_cursorIndexOfIdFromCrawlNotes)) {
                    // Read again from the cursor because _tmpId exists only inside the non-null
                    // branch. Example: ids 7, 7, 9 leave two map entries, and the first two items
                    // hold the same list for 7.
                    final Long _tmpKey = cursor.getLong(_cursorIndexOfIdFromCrawlNotes);
                    ArrayList<CheckListModel> _tmpCheckListCollection = _collectionCheckList.get(_tmpKey);
                    if (_tmpCheckListCollection == null) {
                        _tmpCheckListCollection = new ArrayList<CheckListModel>();
                        _collectionCheckList.put(_tmpKey, _tmpCheckListCollection);
                    }
                    _item.checklist = _tmpCheckListCollection;
                }
                // An all-NULL row also has a NULL id, so its item ends up with a null note and no
                // check list.
                _item.note = _tmp;

                notesList.add(_item);

            }
            // fills the collected per-note lists with their check list items
            relationDao.attachCheckLists(_collectionCheckList);
        } finally {
            // Runs in finally, so the cursor is closed whether the loop, a column lookup or
            // attachCheckLists throws.
            cursor.close();
        }
        // Reached only when nothing threw. A failure propagates, so a partly built list is never
        // returned.
        return notesList;
    }

    /**
     * query.release() runs only on finalization, not when the cursor is closed.
     */
    @Override
    public void finalize() {
        query.release();
    }
}
