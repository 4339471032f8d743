/*
 * Runs note writes against a Room database and fills check lists for a set of notes. Single-note
 * writes reuse pooled statements taken with acquire() and handed back with release(). The
 * list-based delete and update build an IN clause with one placeholder per id and compile a new
 * statement on each call. Every write executes between beginTransaction() and endTransaction() and
 * is marked successful only after execution returns. attachCheckLists reads check_list_table rows
 * and appends them to lists the caller supplies, keyed by note id.
 */
package app.notes;

import android.database.Cursor;

import app.notes.model.CheckListModel;
import app.notes.model.NoteModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class NoteDaoImpl implements NoteDao {
    /**
     * Shared by every method; all transactions, compiled statements and queries go through it.
     */
    public final androidx.room.RoomDatabase database;

    /**
     * deleteNoteById binds only slot 1 of this statement, with the note id.
     */
    public final androidx.room.SharedSQLiteStatement deleteNoteStatement;

    /**
     * insertNote binds a NoteModel through this adapter and executes the insert.
     */
    public final NoteInsertAdapter noteInsertAdapter;

    /**
     * updateNote binds fourteen slots on this statement, with the row id last.
     */
    public final androidx.room.SharedSQLiteStatement updateNoteStatement;

    public NoteDaoImpl(final androidx.room.RoomDatabase __db) {
        this.database = __db;
        this.noteInsertAdapter = new NoteInsertAdapter(this,__db);
        new CheckStateUpdater(this,__db);
        this.updateNoteStatement = new NoteUpdater(this,__db);
        this.deleteNoteStatement = new NoteDeleter(this,__db);
    }



    @Override
    public long insertNote(final NoteModel note) {
        // Marked successful only if binding and execution finish without throwing; ended in every case.
        this.database.beginTransaction();
        try {
            final androidx.sqlite.db.SupportSQLiteStatement _stmt = noteInsertAdapter.acquire();
            final long _result;
            try {
                // The statement is handed back through release(_stmt) even if binding or execution
                // throws.
                noteInsertAdapter.bind(_stmt, note);
                // executeInsert returns the new row id, or -1 if no row was inserted, and that
                // value becomes the method's result.
                _result = _stmt.executeInsert();
            } finally {
                noteInsertAdapter.release(_stmt);
            }
            // Success is marked only after release, so a throw in bind or execute leaves the
            // transaction unmarked and endTransaction rolls it back.
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void updateNote(final long id, final String noteTitle, final String noteDetail,
            final boolean noteType, final boolean isCheck, final String reminder,
            final boolean isReminder, final boolean isDelete, final boolean isPinned,
            final int color, final boolean isStared, final boolean isLock, final boolean isArchive,
            final  String createAt) {
        // The statement is taken before beginTransaction(). It is returned in finally, after endTransaction().
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = updateNoteStatement.acquire();
        this.database.beginTransaction();
        try {
            // Slots 1 to 13 take the column values in parameter order, so their order must match
            // the placeholders in updateNoteStatement's query.
            int _argIndex = 1;
            // A null string goes through bindNull(index) rather than the string
            // overload.
            if (noteTitle == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, noteTitle);
            }
            _argIndex = 2;
            if (noteDetail == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, noteDetail);
            }
            _argIndex = 3;
            // Booleans are stored as integers: true binds 1 and false binds 0. The same mapping
            // applies at slots 4, 6, 7, 8, 10, 11 and 12.
            final int _tmp = noteType ? 1 : 0;
            _stmt.bindLong(_argIndex, _tmp);
            _argIndex = 4;
            final int _tmp_1 = isCheck ? 1 : 0;
            _stmt.bindLong(_argIndex, _tmp_1);
            _argIndex = 5;
            if (reminder == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, reminder);
            }
            _argIndex = 6;
            final int _tmp_2 = isReminder ? 1 : 0;
            _stmt.bindLong(_argIndex, _tmp_2);
            _argIndex = 7;
            final int _tmp_3 = isDelete ? 1 : 0;
            _stmt.bindLong(_argIndex, _tmp_3);
            _argIndex = 8;
            final int _tmp_4 = isPinned ? 1 : 0;
            _stmt.bindLong(_argIndex, _tmp_4);
            _argIndex = 9;
            // color is widened from int to long unchanged, so a negative int stays negative.
            _stmt.bindLong(_argIndex, color);
            _argIndex = 10;
            final int _tmp_5 = isStared ? 1 : 0;
            _stmt.bindLong(_argIndex, _tmp_5);
            _argIndex = 11;
            final int _tmp_6 = isLock ? 1 : 0;
            _stmt.bindLong(_argIndex, _tmp_6);
            _argIndex = 12;
            final int _tmp_7 = isArchive ? 1 : 0;
            _stmt.bindLong(_argIndex, _tmp_7);
            _argIndex = 13;
            if (createAt == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, createAt);
            }
            _argIndex = 14;
            // The row id comes last, at slot 14, after all thirteen column values.
            _stmt.bindLong(_argIndex, id);
            // The count of changed rows is discarded; an id that matches no row changes nothing
            // and still commits.
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            updateNoteStatement.release(_stmt);
        }
    }

    @Override
    public void deleteNoteById(final  long id) {
        // Follows the same acquire, bind, execute and release pattern as updateNote, with only
        // slot 1 bound.
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = deleteNoteStatement.acquire();
        this.database.beginTransaction();
        try {
            int _argIndex = 1;
            _stmt.bindLong(_argIndex, id);
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            deleteNoteStatement.release(_stmt);
        }
    }

    @Override
    public void deleteNotes(final List<Long> noteIds) {
        final StringBuilder _stringBuilder = androidx.room.util.StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE From crawl_notes WHERE id IN (");
        final int _inputSize = noteIds.size();
        // appendPlaceholders writes one comma-separated ? per id. For example, ids [3, 8, 11] give
        // IN (?,?,?), bound in list order to slots 1, 2 and 3.
        androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = database.compileStatement(_sql);
        int _argIndex = 1;
        for (Long _item : noteIds) {
            // A null id goes through bindNull(index).
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindLong(_argIndex, _item.longValue());
            }
            _argIndex ++;
        }
        // The statement is built and bound before beginTransaction(). Only its execution sits inside the
        // transaction.
        this.database.beginTransaction();
        try {
            // This runs the statement compiled above; nothing else happens inside the transaction.
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }



    @Override
    public void updateNotesDeleted(final boolean status, final List<Long> noteIds) {
        final StringBuilder _stringBuilder = androidx.room.util.StringUtil.newStringBuilder();
        _stringBuilder.append("UPDATE crawl_notes set is_delete = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" where id in (");
        final int _inputSize = noteIds.size();
        androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = database.compileStatement(_sql);
        int _argIndex = 1;
        // status takes slot 1, so the ids start at slot 2. For example, status true with ids [5,
        // 7] binds 1, 5 and 7 into is_delete = ? where id in (?,?).
        final int _tmp = status ? 1 : 0;
        _stmt.bindLong(_argIndex, (long) _tmp);
        _argIndex = 2;
        for (Long _item : noteIds) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindLong(_argIndex, _item.longValue());
            }
            _argIndex ++;
        }
        // As in deleteNotes, only execution runs inside the transaction.
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }



    /**
     * Fills each list in _map with the check_list_table rows whose note_id equals that list's key.
     * The lists are changed in place and nothing is returned.
     */
    public final void attachCheckLists(final androidx.collection.ArrayMap<Long,ArrayList<CheckListModel>> _map) {

        final Set<Long> __mapKeySet = _map.keySet();
        // With no keys, no query is run.
        if (__mapKeySet.isEmpty()) {
            return;
        }
        // Too many keys for one query: look them up in chunks of 999.
        if (_map.size() > 999) {
            // Chunk maps hold the same ArrayList objects as _map, so rows added during the
            // recursive calls land in the caller's lists.
            androidx.collection.ArrayMap<Long,ArrayList<CheckListModel>> _tmpInnerMap = new androidx.collection.ArrayMap<Long,ArrayList<CheckListModel>>(999);
            final int __mapKeySetSize = _map.size();
            int __frc = 0;
            int __dropBackCursor = 0;
            // With 2500 keys, __frc reaches 999 twice; each time a full chunk is queried and a new
            // map is started. The 502 keys left over are queried after the loop.
            while(__dropBackCursor < __mapKeySetSize) {
                final Long _tmpKey = _map.keyAt(__dropBackCursor);
                _tmpInnerMap.put(_tmpKey, _map.valueAt(__dropBackCursor));
                __dropBackCursor++;
                __frc++;
                // Each chunk holds at most 999 keys, so the recursive call takes the single-query
                // path and the recursion goes one level deep. A map of exactly 999 keys skips
                // chunking altogether.
                if (__frc == 999) {
                    attachCheckLists(_tmpInnerMap);
                    __frc = 0;
                    _tmpInnerMap = new androidx.collection.ArrayMap<Long,ArrayList<CheckListModel>>(999);
                }
            }
            if (__frc > 0) {
                attachCheckLists(_tmpInnerMap);
            }
            // The chunked calls have already filled every list, so the single query below must not
            // also run.
            return;
        }
        final StringBuilder _stringBuilder = androidx.room.util.StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT `check_list_id`,`title`,`status`,`note_id` FROM `check_list_table` WHERE `note_id` IN (");
        final int __inputSize = __mapKeySet.size();
        androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, __inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // There is one argument per key and no other bound parameter.
        final int _argCount = 0 + __inputSize;
        final androidx.room.RoomSQLiteQuery _stmt = androidx.room.RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Keys are bound in key-set order. A null key binds NULL, which never compares equal under
        // SQL IN, so it matches no row.
        for (Long _item : __mapKeySet) {
            if (_item == null) {
                // mark the argument as null
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindLong(_argIndex, _item.longValue());
            }
            _argIndex ++;
        }
        final Cursor _cursor = database.query(_stmt);
        try {
            // Without a note_id column, rows can't be matched to lists, so the method returns with
            // nothing attached; the finally block still closes the cursor.
            final int _itemKeyIndex = _cursor.getColumnIndex("note_id");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfCheckListId = _cursor.getColumnIndexOrThrow("check_list_id");
            final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
            final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
            // This is the same column as _itemKeyIndex, read again to fill the model's own note
            // id.
            final int   _cursorIndexOfNoteId = _cursor.getColumnIndexOrThrow("note_id");
            while(_cursor.moveToNext()) {
                // Rows with a null note_id, or whose note_id is not a key of _map, are skipped.
                if (!_cursor.isNull(_itemKeyIndex)) {
                    final Long __key = _cursor.getLong(_itemKeyIndex);
                    final ArrayList<CheckListModel> _checklistCollection = _map.get(__key);
                    if (_checklistCollection != null) {
                        final CheckListModel _item_1;
                        final Long _tmpCheckListId;
                        if (_cursor.isNull(_cursorIndexOfCheckListId)) {
                            _tmpCheckListId = null;
                        } else {
                            _tmpCheckListId = _cursor.getLong(_cursorIndexOfCheckListId);
                        }
                        final String _tmpTitle;
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        final Boolean _tmpStatus;
                        final Integer _tmp;
                        // status keeps NULL as null; any nonzero integer becomes true, so 2 gives
                        // true and 0 gives false.
                        if (_cursor.isNull(_cursorIndexOfStatus)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfStatus);
                        }
                        if (_tmp == null) {
                            _tmpStatus = null;
                        } else {
                            _tmpStatus = _tmp != 0;
                        }
                        final Long _tmpNoteId;
                        if (_cursor.isNull(_cursorIndexOfNoteId)) {
                            _tmpNoteId = null;
                        } else {
                            _tmpNoteId = _cursor.getLong(_cursorIndexOfNoteId);
                        }
                        _item_1 = new CheckListModel(_tmpCheckListId,_tmpTitle,_tmpStatus,_tmpNoteId);
                        // Rows are appended in cursor order, so items already in a list are kept
                        // ahead of them.
                        _checklistCollection.add(_item_1);
                    }
                }
            }
        } finally {
            // The cursor is closed on every path, including the early return and any throw while
            // reading rows.
            _cursor.close();
        }
    }
}
