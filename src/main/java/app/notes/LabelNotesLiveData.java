/*
 * Loads notes together with their checklist lists as a ComputableLiveData. Each compute call
 * registers a table observer on first use, runs the stored query and maps every cursor row to a
 * NoteWithChecklist. It also files each non-null note id under one shared list in an ArrayMap.
 * That map goes to database.attachCheckLists after the last row, and the items keep pointing at
 * the same lists. The observer and the query persist across loads, so one query object serves
 * every recompute and is released only in finalize.
 */
package app.notes;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import app.notes.model.CheckListModel;
import app.notes.model.NoteModel;
import app.notes.model.NoteWithChecklist;

/**
 * Turns each row of the query held in statement into a NoteWithChecklist, and collects one
 * checklist list per distinct note id.
 */
public class LabelNotesLiveData  extends androidx.lifecycle.ComputableLiveData {
    /**
     * Supplies both the query method and the invalidation tracker through its own database field.
     * attachCheckLists is called on it at the end of every load.
     */
    public final NoteDaoImpl database;
    /**
     * Fixed at construction and run again on every compute. It must stay usable until finalize
     * releases it.
     */
    public final androidx.room.RoomSQLiteQuery statement;
    /**
     * Null until the first compute. Because addWeakObserver lets the tracker hold the observer
     * only weakly, this field is the strong reference that keeps it reachable while this LiveData
     * is.
     */
    public androidx.room.InvalidationTracker.Observer observer;


    /**
     * The executor goes to ComputableLiveData, which runs compute on it. No query runs and no
     * observer is registered while the object is only constructed.
     */
    public LabelNotesLiveData(NoteDaoImpl database, Executor executor,
                            androidx.room.RoomSQLiteQuery statement) {
        super(executor);
        this.database = database;
        this.statement = statement;
    }


    /**
     * Runs once per load. The observer is built and handed to addWeakObserver only on the first
     * call, so later runs never hand over a second one.
     */
    @Override
    public  Object compute() {
        if (observer == null) {
            // label_note is listed here in addition to check_list_table and crawl_notes.
            observer = new CheckListLabelObserver(this, "check_list_table", "crawl_notes", "label_note");
            // Registration happens inside compute, on the executor, rather than in the
            // constructor. A LiveData that is never computed therefore never registers.
            database.database.getInvalidationTracker().addWeakObserver(observer);
        }
        // The cursor is closed in the finally block, including when a column lookup below throws.
        final Cursor cursor = database.database.query(statement);
        try {
            // With rows whose ids are 7, 7 and 9, this ends with two keys. The first two items
            // share the list stored under 7.
            final androidx.collection.ArrayMap<Long, ArrayList<CheckListModel>> _collectionreminder = new androidx.collection.ArrayMap<>();
            // getColumnIndexOrThrow throws IllegalArgumentException if the query result lacks any
            // of these fourteen column names.
            final int _cursorIndexOfId = cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfTitle = cursor.getColumnIndexOrThrow("note_title");
            final int _cursorIndexOfDetail = cursor.getColumnIndexOrThrow("note_detail");
            final int _cursorIndexOfType = cursor.getColumnIndexOrThrow("note_type");
            final int _cursorIndexOfIsCheck = cursor.getColumnIndexOrThrow("is_check");
            final int _cursorIndexOfReminder = cursor.getColumnIndexOrThrow("reminder");
            final int _cursorIndexOfIsReminder = cursor.getColumnIndexOrThrow("is_reminder");
            final int _cursorIndexOfIsDelete = cursor.getColumnIndexOrThrow("is_delete");
            final int _cursorIndexOfIsPinned = cursor.getColumnIndexOrThrow("is_pinned");
            final int _cursorIndexOfColor = cursor.getColumnIndexOrThrow("color");
            final int _cursorIndexOfIsStared = cursor.getColumnIndexOrThrow("is_stared");
            final int _cursorIndexOfIsLock = cursor.getColumnIndexOrThrow("is_lock");
            final int _cursorIndexOfIsArchive = cursor.getColumnIndexOrThrow("is_archive");
            final int _cursorIndexOfCreateAt = cursor.getColumnIndexOrThrow("create_at");
            // getCount is the row count, and the loop adds exactly one item per row, so this list
            // never has to grow.
            final List<NoteWithChecklist> _result = new ArrayList<NoteWithChecklist>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Holds the row's NoteModel, or null when the all-null test below passes.
                final NoteModel _tmpCheckList;
                final boolean _isNull;
                // The note is null only when all fourteen columns are null. A single non-null
                // value is enough to build a NoteModel.
                _isNull = cursor.isNull(_cursorIndexOfId) && cursor.isNull(_cursorIndexOfTitle) && cursor.isNull(_cursorIndexOfDetail) && cursor.isNull(_cursorIndexOfType) && cursor.isNull(_cursorIndexOfIsCheck) && cursor.isNull(_cursorIndexOfReminder) && cursor.isNull(_cursorIndexOfIsReminder) && cursor.isNull(_cursorIndexOfIsDelete) && cursor.isNull(_cursorIndexOfIsPinned) && cursor.isNull(_cursorIndexOfColor) && cursor.isNull(_cursorIndexOfIsStared) && cursor.isNull(_cursorIndexOfIsLock) && cursor.isNull(_cursorIndexOfIsArchive) && cursor.isNull(_cursorIndexOfCreateAt);
                if (_isNull) {
                    _tmpCheckList = null;
                } else {
                    // id is boxed, so a row with a NULL id but some other non-null column still
                    // yields a NoteModel whose id is null.
                    final Long _tmpId;
                    if (cursor.isNull(_cursorIndexOfId)) {
                        _tmpId = null;
                    } else {
                        _tmpId = cursor.getLong(_cursorIndexOfId);
                    }
                    final String _tmpTitle;
                    // The text columns go to getString with no isNull guard. Title, detail,
                    // reminder and create_at are passed to NoteModel exactly as read.
                    _tmpTitle = cursor.getString(_cursorIndexOfTitle);
                    final String _tmpDetail;
                    _tmpDetail = cursor.getString(_cursorIndexOfDetail);
                    final Boolean _tmpType;
                    // note_type first lands in a nullable Integer so that SQL NULL can be told
                    // apart from 0 before the boolean test.
                    final Integer _tmp;
                    if (cursor.isNull(_cursorIndexOfType)) {
                        _tmp = null;
                    } else {
                        _tmp = cursor.getInt(_cursorIndexOfType);
                    }
                    // note_type and is_check keep three states: NULL gives null, 0 gives false and
                    // any other integer gives true, so 2 also reads as true.
                    if (_tmp == null) {
                        _tmpType = null;
                    } else {
                        _tmpType = _tmp != 0;
                    }
                    final Boolean _tmpIsCheck;
                    final Integer _tmp_1;
                    if (cursor.isNull(_cursorIndexOfIsCheck)) {
                        _tmp_1 = null;
                    } else {
                        _tmp_1 = cursor.getInt(_cursorIndexOfIsCheck);
                    }
                    // is_check follows the same three-state mapping as note_type.
                    if (_tmp_1 == null) {
                        _tmpIsCheck = null;
                    } else {
                        _tmpIsCheck = _tmp_1 != 0;
                    }
                    final String _tmpReminder;
                    _tmpReminder = cursor.getString(_cursorIndexOfReminder);
                    // These flags are read without a null check and become primitive booleans;
                    // only 0 counts as false.
                    final boolean _tmpIsReminder;
                    final int _tmp_2;
                    _tmp_2 = cursor.getInt(_cursorIndexOfIsReminder);
                    _tmpIsReminder = _tmp_2 != 0;
                    final boolean _tmpIsDelete;
                    final int _tmp_3;
                    _tmp_3 = cursor.getInt(_cursorIndexOfIsDelete);
                    _tmpIsDelete = _tmp_3 != 0;
                    final boolean _tmpIsPinned;
                    final int _tmp_4;
                    _tmp_4 = cursor.getInt(_cursorIndexOfIsPinned);
                    _tmpIsPinned = _tmp_4 != 0;
                    // color stays null when the column is NULL instead of becoming a number.
                    final Integer _tmpColor;
                    if (cursor.isNull(_cursorIndexOfColor)) {
                        _tmpColor = null;
                    } else {
                        _tmpColor = cursor.getInt(_cursorIndexOfColor);
                    }
                    final boolean _tmpIsStared;
                    final int _tmp_5;
                    _tmp_5 = cursor.getInt(_cursorIndexOfIsStared);
                    _tmpIsStared = _tmp_5 != 0;
                    final boolean _tmpIsLock;
                    final int _tmp_6;
                    _tmp_6 = cursor.getInt(_cursorIndexOfIsLock);
                    _tmpIsLock = _tmp_6 != 0;
                    final boolean _tmpIsArchive;
                    final int _tmp_7;
                    _tmp_7 = cursor.getInt(_cursorIndexOfIsArchive);
                    _tmpIsArchive = _tmp_7 != 0;
                    final String _tmpCreateAt;
                    _tmpCreateAt = cursor.getString(_cursorIndexOfCreateAt);
                    // The arguments follow the order in which the columns were read. Neighbouring
                    // arguments often share a type, such as the flags or the strings, so a reorder
                    // would still compile but put values into the wrong fields.
                    _tmpCheckList = new NoteModel(_tmpId, _tmpTitle, _tmpDetail, _tmpType, _tmpIsCheck, _tmpReminder, _tmpIsReminder, _tmpIsDelete, _tmpIsPinned, _tmpColor, _tmpIsStared, _tmpIsLock, _tmpIsArchive, _tmpCreateAt);
                }
                final NoteWithChecklist _item;
                // A new item is made for every row, whether or not its note is null, so the result
                // size always equals the row count.
                _item = new NoteWithChecklist();
                _item.note = _tmpCheckList;
                // A row with a null id gets no list, and its checklist is left unset. An all-null
                // row also has a null id, so a null note never gets a list.
                final Long _tmpKey;
                // The id is read again instead of reusing _tmpId, which is only assigned inside
                // the non-null branch. For a row with a NULL id, both reads give null.
                if (cursor.isNull(_cursorIndexOfId)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = cursor.getLong(_cursorIndexOfId);
                }
                if (_tmpKey != null) {
                    // Rows with the same id share one list object rather than each getting their
                    // own.
                    ArrayList<CheckListModel> _tmpCheckLists = _collectionreminder.get(_tmpKey);
                    if (_tmpCheckLists == null) {
                        _tmpCheckLists = new ArrayList<CheckListModel>();
                        _collectionreminder.put(_tmpKey, _tmpCheckLists);
                    }
                    _item.checklist = _tmpCheckLists;
                }
                // Items are appended in cursor order, so the list keeps the ordering the query
                // returns.
                _result.add(_item);
            }
            // Runs after the loop, once every id is in the map. The items hold the same list
            // objects as the map, so anything added to them through the map shows up in the
            // returned items.
            database.attachCheckLists(_collectionreminder);
            // With no rows, the loop never runs, an empty map is still passed on above and an
            // empty list is returned.
            return _result;
        } finally {
            // The items hold only values already read out of the cursor, so closing it leaves the
            // returned list intact.
            cursor.close();
        }
    }

    /**
     * Runs only when the garbage collector finalizes this object, so statement.release() is called at no
     * fixed time.
     */
    @Override
    public void finalize() {
        // Until this point, every load reuses the same statement object.
        statement.release();
    }
}
