package app.notes;

import app.notes.model.NoteModel;

/**
 * Binds a NoteModel to the fourteen placeholders. Bind position n matches column n in the column
 * list, from 1 for id to 14 for create_at.
 */
public class NoteInsertAdapter extends a.t.b_2 {


    public NoteInsertAdapter(NoteDaoImpl __db, a.t.e_2 roomDatabase) {
        super(roomDatabase);

    }

    @Override
    public String c() {
        // With OR REPLACE, a row that conflicts on a primary or unique key is deleted and the new
        // row is inserted in its place.
        return "INSERT OR REPLACE INTO `crawl_notes`(`id`,`note_title`,`note_detail`,`note_type`,`is_check`,`reminder`,`is_reminder`,`is_delete`,`is_pinned`,`color`,`is_stared`,`is_lock`,`is_archive`,`create_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void a(a.v.a.f f, Object _entity) {
        final NoteModel bean = (NoteModel) _entity;
        // A null field takes the one-argument call, with only its position.
        if (bean.id == null) {
            f.a(1);
        } else {
            f.a(1, bean.id);
        }
        if (bean.title == null) {
            f.a(2);
        } else {
            f.a(2, bean.title);
        }
        if (bean.detail == null) {
            f.a(3);
        } else {
            f.a(3, bean.detail);
        }
        // type and is_check may be null, and null is kept. true becomes 1 and false becomes 0,
        // which the readers turn back into true for any nonzero value.
        final Integer _tmp;
        if (bean.type == null) {
            _tmp = null;
        } else {
            _tmp = bean.type ? 1 : 0;
        }
        if (_tmp == null) {
            f.a(4);
        } else {
            f.a(4, _tmp);
        }
        final Integer _tmp_1;
        if (bean.getIsCheck() == null) {
            _tmp_1 = null;
        } else {
            _tmp_1 = bean.getIsCheck() ? 1 : 0;
        }
        if (_tmp_1 == null) {
            f.a(5);
        } else {
            f.a(5, _tmp_1);
        }
        if (bean.reminder == null) {
            f.a(6);
        } else {
            f.a(6, bean.reminder);
        }
        // Primitive flags always write 0 or 1, never null.
        final int _tmp_2;
        _tmp_2 = bean.isReminder ? 1 : 0;
        f.a(7, _tmp_2);
        final int _tmp_3;
        _tmp_3 = bean.isDelete ? 1 : 0;
        f.a(8, _tmp_3);
        final int _tmp_4;
        _tmp_4 = bean.isPinned ? 1 : 0;
        f.a(9, _tmp_4);
        if (bean.color == null) {
            f.a(10);
        } else {
            f.a(10, bean.color);
        }
        final int _tmp_5;
        _tmp_5 = bean.isStared ? 1 : 0;
        f.a(11, _tmp_5);
        final int _tmp_6;
        _tmp_6 = bean.isLock ? 1 : 0;
        f.a(12, _tmp_6);
        final int _tmp_7;
        _tmp_7 = bean.isArchive() ? 1 : 0;
        f.a(13, _tmp_7);
        if (bean.createAt == null) {
            f.a(14);
        } else {
            f.a(14, bean.createAt);
        }
    }
}
