/*
 * Reads notes for sqlQuery through Room and returns one NoteWithChecklist per row, with each
 * note's check list supplied afterwards by NoteDaoImpl.attachCheckLists. On the first run compute
 * registers a CheckListObserver with the InvalidationTracker. Each run then opens the cursor, maps
 * every row to a NoteModel, links each item to a per-id list, and fills those lists in one call
 * after the loop. The query object is reused by each recompute and released in finalize.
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
 * Loads notes with sqlQuery and pairs each row with its checklist items. A second lookup in
 * attachCheckLists fills in those items.
 */
public class DeletedNotesLiveData extends androidx.lifecycle.ComputableLiveData {
    /**
     * The NoteDaoImpl whose database field is the Room database queried and whose attachCheckLists
     * fills the lists.
     */
    public final NoteDaoImpl database;
    /**
     * Held strongly here because addWeakObserver references it only weakly. It stays null until
     * the first compute.
     */
    public       androidx.room.InvalidationTracker.Observer  observer;
    /**
     * Reused unchanged for every compute.
     */
    public final androidx.room.RoomSQLiteQuery       sqlQuery;

    /**
     * Declared to return List, a narrower type than the Object of the raw superclass, which Java
     * allows in an override.
     */
    @Override
    public List<NoteWithChecklist> compute() {
        // Declared before the try so it can be returned after the finally block has closed the
        // cursor.
        final List<NoteWithChecklist> _result;
        // The observer is created and passed to addWeakObserver on the first load only, so later loads reuse
        // that one observer. It names both tables this result reads: crawl_notes and
        // check_list_table.
        if (observer == null) {
            observer = new CheckListObserver(this, "check_list_table","crawl_notes" ) ;
            database.database.getInvalidationTracker().addWeakObserver(observer);
        }
        final Cursor _cursor = database.database.query(sqlQuery);
        try {
            // Maps each note id to one list. Every row's checklist field points at its list, and
            // attachCheckLists fills these lists in place after the loop.
            final androidx.collection.ArrayMap<Long,ArrayList<CheckListModel>> _collectionNoteChecklist = new androidx.collection.ArrayMap<Long,ArrayList<CheckListModel>>();
            // Columns are resolved once, before any row is read. A missing column throws here and
            // no items are built.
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
            // Sized to the row count, since the loop adds exactly one item per row.
            _result = new ArrayList<NoteWithChecklist>(_cursor.getCount());
            // moveToNext begins before the first row, so a query with no rows yields an empty list
            // and passes an empty map to attachCheckLists.
            while(_cursor.moveToNext()) {
                final NoteModel _tmpNote;
                // A NoteModel is built unless every note column is null. In that case note stays
                // null, but the item is still added to the result.
                if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfNoteTitle) && _cursor.isNull(_cursorIndexOfNoteDetail) && _cursor.isNull(_cursorIndexOfNoteType) && _cursor.isNull(_cursorIndexOfIsCheck) && _cursor.isNull(_cursorIndexOfReminder) && _cursor.isNull(_cursorIndexOfIsReminder) && _cursor.isNull(_cursorIndexOfIsDelete) && _cursor.isNull(_cursorIndexOfIsPinned) && _cursor.isNull(_cursorIndexOfColor) && _cursor.isNull(_cursorIndexOfIsStared) && _cursor.isNull(_cursorIndexOfIsLock) && _cursor.isNull(_cursorIndexOfIsArchive) && _cursor.isNull(_cursorIndexOfCreateAt))) {
                    final Long _tmpId;
                    // id, note_type, is_check and color keep SQL NULL as Java null. is_reminder,
                    // is_delete, is_pinned, is_stared, is_lock and is_archive are read into
                    // primitives and have no null state.
                    if (_cursor.isNull(_cursorIndexOfId)) {
                        _tmpId = null;
                    } else {
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                    }
                    final String _tmpNoteTitle;
                    // getString returns null for a NULL cell, so title, detail, reminder and
                    // create_at can each be null.
                    _tmpNoteTitle = _cursor.getString(_cursorIndexOfNoteTitle);
                    final String _tmpNoteDetail;
                    _tmpNoteDetail = _cursor.getString(_cursorIndexOfNoteDetail);
                    final Boolean _tmpNoteType;
                    final Integer _tmp;
                    if (_cursor.isNull(_cursorIndexOfNoteType)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getInt(_cursorIndexOfNoteType);
                    }
                    if (_tmp == null) {
                        _tmpNoteType = null;
                    } else {
                        // Any nonzero value counts as true. For example, 2 gives true and 0 gives
                        // false.
                        _tmpNoteType = _tmp != 0;
                    }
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
                    // reminder is read as text, separate from the is_reminder flag read next.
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
                    // The arguments are positional, and those of the same type would compile if
                    // swapped. This order must follow NoteModel's constructor.
                    _tmpNote = new NoteModel(_tmpId,_tmpNoteTitle,_tmpNoteDetail,_tmpNoteType,_tmpIsCheck,_tmpReminder,_tmpIsReminder,_tmpIsDelete,_tmpIsPinned,_tmpColor,_tmpIsStared,_tmpIsLock,_tmpIsArchive,_tmpCreateAt);
                } else {
                    _tmpNote = null;
                }
                final NoteWithChecklist _item = new NoteWithChecklist();
                // When id is null, the item's checklist is not assigned here and the row adds
                // nothing to the map.
                if (!(_cursor.isNull(_cursorIndexOfId))) {
                    // Taken from the cursor again, since _tmpId is scoped to the branch above.
                    // Example: ids 4, 4, 8 give two map entries, and the first two items share the
                    // list for 4.
                    final Long _tmpKey = _cursor.getLong(_cursorIndexOfId);
                    // Rows with the same id share one list instance, so duplicated ids give items
                    // whose checklists are the same object.
                    ArrayList<CheckListModel> _checklistCollection = _collectionNoteChecklist.get(_tmpKey);
                    if (_checklistCollection == null) {
                        _checklistCollection = new ArrayList<CheckListModel>();
                        _collectionNoteChecklist.put(_tmpKey, _checklistCollection);
                    }
                    // A reference, not a copy, so when attachCheckLists fills the list, this item
                    // sees the change.
                    _item.checklist = _checklistCollection;
                }
                // Null for an all-NULL row, which also skips the id branch above, so such an item
                // has neither a note nor a list.
                _item.note = _tmpNote;
                _result.add(_item);
            }
            // Must follow the loop so that every id is in the map before the checklist rows are
            // looked up.
            this.database.attachCheckLists(_collectionNoteChecklist);
        } finally {
            // The cursor is closed even when a column lookup or attachCheckLists throws.
            _cursor.close();
        }
        // Reached only if nothing threw. Any exception leaves compute without a result.
        return _result;
    }

    /**
     * super(executor) makes ComputableLiveData run compute on that executor.
     */
    public DeletedNotesLiveData(NoteDaoImpl database, Executor executor, androidx.room.RoomSQLiteQuery  sqlQuery) {
        super(executor);
        this.database = database;
        this.sqlQuery = sqlQuery;
    }

    /**
     * sqlQuery is kept across every load. release() is called on it only when this object is finalized.
     */
    @Override
    public void finalize() {
        this.sqlQuery.release();
    }
}
