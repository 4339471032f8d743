/*
 * Maps a LabelModel onto the label table's insert-or-replace statement for the Room insertion
 * adapter.
 */
package app.notes;

import app.notes.model.LabelModel;

/**
 * A insertion adapter that knows how to insert multiple entities.
 */
public class LabelInsertionAdapter extends androidx.room.EntityInsertionAdapter {
    public LabelInsertionAdapter(LabelDaoImpl2 __db, androidx.room.RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // With OR REPLACE, a null id binds NULL so SQLite assigns the next id, while an existing
        // id such as 5 replaces that row.
        return "INSERT OR REPLACE INTO `label`(`id`,`title`) VALUES (?,?)";
    }

    @Override
    public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, Object entity) {
        LabelModel value = (LabelModel) entity;
        if (value.id == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindLong(1, value.id);
        }
        if (value.title == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.title);
        }
    }
}
