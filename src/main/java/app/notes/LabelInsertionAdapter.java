package app.notes;

import app.notes.model.LabelModel;

/**
 * A insertion adapter that knows how to insert multiple entities.
 */
public class LabelInsertionAdapter extends a.t.b_2 {
    public LabelInsertionAdapter(LabelDaoImpl2 __db, a.t.e_2 database) {
        super(database);
    }

    @Override
    public String c() {
        // With INSERT OR REPLACE, a label with an existing id gets its title overwritten, and a
        // null id gets a new row.
        return "INSERT OR REPLACE INTO `label`(`id`,`title`) VALUES (?,?)";
    }

    /**
     * Binds id at position 1 and title at position 2.
     */
    @Override
    public void a(a.v.a.f stmt, Object entity) {
        LabelModel value = (LabelModel) entity;
        if (value.id == null) {
            stmt.a(1);
        } else {
            stmt.a(1, value.id);
        }
        if (value.title == null) {
            stmt.a(2);
        } else {
            stmt.a(2, value.title);
        }
    }
}
