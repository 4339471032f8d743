/*
 * Binds one NoteLabelModel into an INSERT OR REPLACE on label_note, with id, label_id and note_id
 * in that slot order. A row that would break a uniqueness constraint replaces the conflicting row
 * instead of failing.
 */
package app.notes;

import app.notes.model.NoteLabelModel;

public class LabelNoteInsertAdapter extends androidx.room.EntityInsertionAdapter {


    /**
     * The LabelDaoImpl argument is not stored; only the database reaches the superclass.
     */
    public LabelNoteInsertAdapter(final LabelDaoImpl __db, final androidx.room.RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `label_note`(`id`,`label_id`,`note_id`) VALUES (?,?,?)";
    }

    @Override
    public void bind(androidx.sqlite.db.SupportSQLiteStatement _stmt, Object entity) {
        // The cast expects each entity to be a NoteLabelModel; any other type throws
        // ClassCastException here.
        NoteLabelModel noteLabelModel = (NoteLabelModel) entity;
        // Each null field goes through bindNull(index) at its own slot: 1 for id, 2 for
        // label_id, 3 for note_id.
        if (noteLabelModel.getId() == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindLong(1, noteLabelModel.getId().longValue());
        }
        if (noteLabelModel.getLabelId() == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindLong(2, noteLabelModel.getLabelId().longValue());
        }

        if (noteLabelModel.getNoteId() == null) {
            _stmt.bindNull(3);
        } else {
            _stmt.bindLong(3, noteLabelModel.getNoteId().longValue());
        }
    }
}
