/*
 * Loads notes with their checklist lists as a ComputableLiveData whose query, sqlQuery, is fixed
 * at construction. Each compute registers a table observer on first use, runs the query and turns
 * every row into a NoteWithChecklist. Every non-null note id is filed under a shared list in an
 * ArrayMap. That map goes to database.attachCheckLists after the last row, and the list is
 * returned once the cursor is closed. The same query object serves every recompute and is released
 * only in finalize.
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
 * Builds the same note and checklist list as DeletedNotesLiveData from its own sqlQuery, with its own
 * observer.
 */
public class ReminderNotesLiveData extends androidx.lifecycle.ComputableLiveData {
    /**
     * Reused unchanged for every load, so it must stay usable until finalize releases it.
     */
    public final androidx.room.RoomSQLiteQuery sqlQuery;
    /**
     * Provides the database for querying and tracking through its database field, and receives the
     * id map through attachCheckLists.
     */
    public final NoteDaoImpl database;
    /**
     * Null until the first compute. Since addWeakObserver gives the tracker only a weak hold, this
     * field keeps the observer reachable for as long as this LiveData is.
     */
    public androidx.room.InvalidationTracker.Observer observer;


    @Override
    public List<NoteWithChecklist> compute() {
        // Declared outside the try block so that it can be returned after finally has closed the
        // cursor. If anything throws, the exception propagates and this return is never reached.
        final List<NoteWithChecklist> _result;
        // The observer is registered through addWeakObserver once, on the first load. It covers crawl_notes
        // and check_list_table, the two tables this result is read from.
        if (observer == null) {
            observer =  new CheckListTableObserver(this, "check_list_table","crawl_notes" ) ;
            // The observer gets this LiveData and the two table names. Registration happens on the
            // executor during the first compute, not at construction.
            database.database.getInvalidationTracker().addWeakObserver(observer);
        }
        // The query runs afresh on every compute, so each recompute sees the current table
        // contents.
        final Cursor _cursor = database.database.query(sqlQuery);
        try {
            // Note id to checklist list. The items keep references to these lists, and
            // attachCheckLists appends to them after all rows are read.
            final androidx.collection.ArrayMap<Long,ArrayList<CheckListModel>> _collectionNoteChecklist = new androidx.collection.ArrayMap<Long,ArrayList<CheckListModel>>();
            // All column indexes are looked up before iterating. A missing column throws before
            // any item exists.
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfNoteTitle = _cursor.getColumnIndexOrThrow("note_title");
            final int _cursorIndexOfNoteDetail = _cursor.getColumnIndexOrThrow("note_detail");
            final int _cursorIndexOfNoteType = _cursor.getColumnIndexOrThrow("note_type");
            final int _cursorIndexOfIsCheck = _cursor.getColumnIndexOrThrow("is_check");
            final int _cursorIndexOfReminder = _cursor.getColumnIndexOrThrow("reminder");
            final int _cursorIndexOfIsReminder = _cursor.getColumnIndexOrThrow("is_reminder");
            final int _cursorIndexOfIsDelete = _cursor.getColumnIndexOrThrow("is_delete");
            final int _cursorIndexOfIsPinned = _cursor.getColumnIndexOrThrow("is_pinned");
            final int _cursorIndexOfColor = _cursor.getColumnIndexOrThrow("color");
            final int _cursorIndexOfIsStared = _cursor.getColumnIndexOrThrow("is_stared");
            final int _cursorIndexOfIsLock = _cursor.getColumnIndexOrThrow("is_lock");
            final int _cursorIndexOfIsArchive = _cursor.getColumnIndexOrThrow("is_archive");
            final int _cursorIndexOfCreateAt = _cursor.getColumnIndexOrThrow("create_at");
            // One item is added per cursor row, so the row count is the exact final size.
            _result = new ArrayList<NoteWithChecklist>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                // Either a fully built NoteModel or null; it is never left unassigned before the
                // item is created.
                final NoteModel _tmpNote;
                // The note is left null only if all fourteen note columns are null. The item
                // itself is always added.
                if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfNoteTitle) && _cursor.isNull(_cursorIndexOfNoteDetail) && _cursor.isNull(_cursorIndexOfNoteType) && _cursor.isNull(_cursorIndexOfIsCheck) && _cursor.isNull(_cursorIndexOfReminder) && _cursor.isNull(_cursorIndexOfIsReminder) && _cursor.isNull(_cursorIndexOfIsDelete) && _cursor.isNull(_cursorIndexOfIsPinned) && _cursor.isNull(_cursorIndexOfColor) && _cursor.isNull(_cursorIndexOfIsStared) && _cursor.isNull(_cursorIndexOfIsLock) && _cursor.isNull(_cursorIndexOfIsArchive) && _cursor.isNull(_cursorIndexOfCreateAt))) {
                    final Long _tmpId;
                    // id, note_type, is_check and color become Java null on SQL NULL. The six is_
                    // flags go into primitives, with zero meaning false.
                    if (_cursor.isNull(_cursorIndexOfId)) {
                        _tmpId = null;
                    } else {
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                    }
                    final String _tmpNoteTitle;
                    // Title, detail, reminder and create_at are read with getString and no isNull
                    // guard, and passed on exactly as read.
                    _tmpNoteTitle = _cursor.getString(_cursorIndexOfNoteTitle);
                    final String _tmpNoteDetail;
                    _tmpNoteDetail = _cursor.getString(_cursorIndexOfNoteDetail);
                    final Boolean _tmpNoteType;
                    // The nullable Integer keeps SQL NULL apart from 0 before the comparison with
                    // zero.
                    final Integer _tmp;
                    if (_cursor.isNull(_cursorIndexOfNoteType)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getInt(_cursorIndexOfNoteType);
                    }
                    if (_tmp == null) {
                        _tmpNoteType = null;
                    } else {
                        // Nonzero means true, so for example 1 or 5 give true and 0 gives false.
                        _tmpNoteType = _tmp != 0;
                    }
                    // is_check uses the same three-way mapping as note_type: NULL gives null, 0
                    // gives false and anything else gives true.
                    final Boolean _tmpIsCheck;
                    final Integer _tmp_1;
                    if (_cursor.isNull(_cursorIndexOfIsCheck)) {
                        _tmp_1 = null;
                    } else {
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsCheck);
                    }
                    if (_tmp_1 == null) {
                        _tmpIsCheck = null;
                    } else {
                        _tmpIsCheck = _tmp_1 != 0;
                    }
                    final String _tmpReminder;
                    _tmpReminder = _cursor.getString(_cursorIndexOfReminder);
                    final boolean _tmpIsReminder;
                    final int _tmp_2;
                    _tmp_2 = _cursor.getInt(_cursorIndexOfIsReminder);
                    _tmpIsReminder = _tmp_2 != 0;
                    final boolean _tmpIsDelete;
                    final int _tmp_3;
                    _tmp_3 = _cursor.getInt(_cursorIndexOfIsDelete);
                    _tmpIsDelete = _tmp_3 != 0;
                    final boolean _tmpIsPinned;
                    final int _tmp_4;
                    _tmp_4 = _cursor.getInt(_cursorIndexOfIsPinned);
                    _tmpIsPinned = _tmp_4 != 0;
                    // color is the only non-flag integer, and it stays nullable.
                    final Integer _tmpColor;
                    if (_cursor.isNull(_cursorIndexOfColor)) {
                        _tmpColor = null;
                    } else {
                        _tmpColor = _cursor.getInt(_cursorIndexOfColor);
                    }
                    final boolean _tmpIsStared;
                    final int _tmp_5;
                    _tmp_5 = _cursor.getInt(_cursorIndexOfIsStared);
                    _tmpIsStared = _tmp_5 != 0;
                    final boolean _tmpIsLock;
                    final int _tmp_6;
                    _tmp_6 = _cursor.getInt(_cursorIndexOfIsLock);
                    _tmpIsLock = _tmp_6 != 0;
                    final boolean _tmpIsArchive;
                    final int _tmp_7;
                    _tmp_7 = _cursor.getInt(_cursorIndexOfIsArchive);
                    _tmpIsArchive = _tmp_7 != 0;
                    final String _tmpCreateAt;
                    _tmpCreateAt = _cursor.getString(_cursorIndexOfCreateAt);
                    // The arguments are in column-read order. Several neighbours share a type, so
                    // reordering them compiles but assigns values to the wrong fields.
                    _tmpNote = new NoteModel(_tmpId,_tmpNoteTitle,_tmpNoteDetail,_tmpNoteType,_tmpIsCheck,_tmpReminder,_tmpIsReminder,_tmpIsDelete,_tmpIsPinned,_tmpColor,_tmpIsStared,_tmpIsLock,_tmpIsArchive,_tmpCreateAt);
                } else {
                    _tmpNote = null;
                }
                // One item per row, even for an all-null row, so the result size equals the row
                // count.
                final NoteWithChecklist _item = new NoteWithChecklist();
                // A row with a null id gets no checklist assignment and contributes no map key.
                if (!(_cursor.isNull(_cursorIndexOfId))) {
                    // The id is read a second time here, independent of the note branch. A row
                    // with id NULL and title "a" gets a NoteModel with a null id but no checklist
                    // and no map entry.
                    final Long _tmpKey = _cursor.getLong(_cursorIndexOfId);
                    // A repeated id reuses the first list, so those items share one checklist
                    // object.
                    ArrayList<CheckListModel> _checklistCollection = _collectionNoteChecklist.get(_tmpKey);
                    if (_checklistCollection == null) {
                        _checklistCollection = new ArrayList<CheckListModel>();
                        _collectionNoteChecklist.put(_tmpKey, _checklistCollection);
                    }
                    _item.checklist = _checklistCollection;
                }
                // The note is set after the checklist; neither assignment depends on the other.
                _item.note = _tmpNote;
                // Items are appended in cursor order, so the query's ordering is kept. With ids 4,
                // 4 and 6, this gives three items, the first two sharing one list.
                _result.add(_item);
            }
            // Called only after the loop completes, so that the map holds every non-null id.
            this.database.attachCheckLists(_collectionNoteChecklist);
        } finally {
            // Runs whether the read succeeds or throws.
            _cursor.close();
        }
        // For a query with no rows, this is an empty list, and attachCheckLists received an empty
        // map.
        return _result;

    }

    /**
     * The executor is handed to ComputableLiveData, which runs compute on it. Nothing is queried
     * here.
     */
    public ReminderNotesLiveData(NoteDaoImpl database, Executor executor, androidx.room.RoomSQLiteQuery  sqlQuery) {
        super(executor);
        this.database = database;
        this.sqlQuery = sqlQuery;
    }

    /**
     * The same sqlQuery serves all loads. release() is invoked on it only at finalization.
     */
    @Override
    public void finalize() {
        // No other method releases sqlQuery, so every load up to this point uses the same object.
        this.sqlQuery.release();
    }
}
