/*
 * Writes a NoteModel into crawl_notes by binding its fourteen fields to the placeholders in column
 * order, and on a key conflict replaces the existing row. Room's insertion adapter takes the SQL
 * from createQuery and calls bind once for each entity it inserts.
 */
package app.notes;

import app.notes.model.NoteModel;

public class NoteInsertAdapter extends androidx.room.EntityInsertionAdapter {


    public NoteInsertAdapter(NoteDaoImpl __db, androidx.room.RoomDatabase roomDatabase) {
        super(roomDatabase);

    }

    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `crawl_notes`(`id`,`note_title`,`note_detail`,`note_type`,`is_check`,`reminder`,`is_reminder`,`is_delete`,`is_pinned`,`color`,`is_stared`,`is_lock`,`is_archive`,`create_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(androidx.sqlite.db.SupportSQLiteStatement f, Object _entity) {
        // The cast throws ClassCastException for anything but a NoteModel. Each index below
        // matches that column's position in the INSERT list, so reordering either one alone shifts
        // values into the wrong columns.
        final NoteModel bean = (NoteModel) _entity;
        // A null id binds SQL NULL instead of failing, and the other nullable reference fields are
        // handled the same way.
        if (bean.id == null) {
            f.bindNull(1);
        } else {
            f.bindLong(1, bean.id);
        }
        if (bean.note_title == null) {
            f.bindNull(2);
        } else {
            f.bindString(2, bean.note_title);
        }
        if (bean.note_detail == null) {
            f.bindNull(3);
        } else {
            f.bindString(3, bean.note_detail);
        }
        // Nullable Boolean columns become three-way values: true binds 1, false binds 0 and null
        // binds SQL NULL. For example, a note_type of false binds 0 at index 4.
        final Integer _tmp;
        if (bean.note_type == null) {
            _tmp = null;
        } else {
            _tmp = bean.note_type ? 1 : 0;
        }
        if (_tmp == null) {
            f.bindNull(4);
        } else {
            f.bindLong(4, _tmp);
        }
        final Integer _tmp_1;
        if (bean.getIsCheck() == null) {
            _tmp_1 = null;
        } else {
            _tmp_1 = bean.getIsCheck() ? 1 : 0;
        }
        if (_tmp_1 == null) {
            f.bindNull(5);
        } else {
            f.bindLong(5, _tmp_1);
        }
        if (bean.reminder == null) {
            f.bindNull(6);
        } else {
            f.bindString(6, bean.reminder);
        }
        // Unlike the two flags above, these flags get no null check, and each binds 1 for true and
        // 0 for false.
        final int _tmp_2;
        _tmp_2 = bean.is_reminder ? 1 : 0;
        f.bindLong(7, _tmp_2);
        final int _tmp_3;
        _tmp_3 = bean.is_delete ? 1 : 0;
        f.bindLong(8, _tmp_3);
        final int _tmp_4;
        _tmp_4 = bean.is_pinned ? 1 : 0;
        f.bindLong(9, _tmp_4);
        // color is stored through bindLong, so its number is widened to a long, and a null color
        // binds NULL.
        if (bean.color == null) {
            f.bindNull(10);
        } else {
            f.bindLong(10, bean.color);
        }
        final int _tmp_5;
        _tmp_5 = bean.is_stared ? 1 : 0;
        f.bindLong(11, _tmp_5);
        final int _tmp_6;
        _tmp_6 = bean.is_lock ? 1 : 0;
        f.bindLong(12, _tmp_6);
        final int _tmp_7;
        // is_archive is read through its getter rather than the field and, like the flags above,
        // is never bound as NULL.
        _tmp_7 = bean.getIsArchive() ? 1 : 0;
        f.bindLong(13, _tmp_7);
        // create_at is bound as text exactly as held, with no date parsing or formatting.
        if (bean.create_at == null) {
            f.bindNull(14);
        } else {
            f.bindString(14, bean.create_at);
        }
    }
}
