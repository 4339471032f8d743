package app.notes;

import app.notes.model.NoteLabelModel;

import java.util.List;

/**
 * Label-note writes, each in its own transaction, marked successful only when the write succeeds.
 */
public  final class LabelDaoImpl implements LabelDao {
    public final androidx.room.RoomDatabase __db;
    public final androidx.room.EntityInsertionAdapter labelNoteInsertAdapter;
    public final androidx.room.SharedSQLiteStatement labelNoteDeleteStatement;

    public void insertLabelNotes(final List<NoteLabelModel> labelNotes) {
        __db.beginTransaction();
        try {
            // Every row in labelNotes is passed in one call, so a throw on any row skips the success mark for
            // the whole list.
            labelNoteInsertAdapter.insert(labelNotes);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    public void deleteLabelNotesByNoteId(final long noteId) {
        // The statement is returned via release(_stmt) after endTransaction(), even when execution throws.
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = labelNoteDeleteStatement.acquire();
        __db.beginTransaction();
        try {
            _stmt.bindLong(1, noteId);
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            labelNoteDeleteStatement.release(_stmt);
        }
    }

    public LabelDaoImpl(final androidx.room.RoomDatabase __db) {
        this.__db = __db;
        this.labelNoteInsertAdapter = new LabelNoteInsertAdapter(this, __db);
        this.labelNoteDeleteStatement = new LabelNoteDeleteStatement(this, __db);
    }
}
