package app.notes;

import app.notes.model.NoteLabelModel;

/**
 * Binds NoteLabelModel rows for the label_note insert.
 */
public class LabelNoteInsertAdapter extends a.t.b_2 {


    public LabelNoteInsertAdapter(final LabelDaoImpl __db, final a.t.e_2 database) {
        super(database);
    }

    @Override
    public String c() {
        // With OR REPLACE, a row that collides on a unique key replaces the existing row instead
        // of failing.
        return "INSERT OR REPLACE INTO `label_note`(`id`,`label_id`,`note_id`) VALUES (?,?,?)";
    }

    @Override
    public void a(a.v.a.f _stmt, Object entity) {
        // The entity must be a NoteLabelModel, or the cast throws ClassCastException.
        NoteLabelModel noteLabelModel = (NoteLabelModel) entity;
        // Each null field goes through the one-argument a(index) at its own slot: 1 for id, 2 for
        // label_id, 3 for note_id.
        if (noteLabelModel.getId() == null) {
            _stmt.a(1);
        } else {
            _stmt.a(1, noteLabelModel.getId().longValue());
        }
        if (noteLabelModel.getLabelId() == null) {
            _stmt.a(2);
        } else {
            _stmt.a(2, noteLabelModel.getLabelId().longValue());
        }

        if (noteLabelModel.getNoteId() == null) {
            _stmt.a(3);
        } else {
            _stmt.a(3, noteLabelModel.getNoteId().longValue());
        }
    }
}
