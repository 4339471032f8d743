package app.notes;

import app.notes.model.NoteLabelModel;

import java.util.List;

/**
 * Label-note writes, each bracketed by b() and e(). l() is reached only when the write succeeds.
 */
public  final class LabelDaoImpl implements LabelDao {
    public final a.t.e_2 __db;
    public final a.t.b_2 labelNoteInsertAdapter;
    public final a.t.h labelNoteDeleteStatement;

    public void insertLabelNotes(final List<NoteLabelModel> labelNotes) {
        __db.b();
        try {
            // Every row in labelNotes is passed in one call, so a throw on any row skips l() for
            // the whole list.
            labelNoteInsertAdapter.a(labelNotes);
            __db.l();
        } finally {
            __db.e();
        }
    }

    public void deleteLabelNotesByNoteId(final long noteId) {
        // The statement is returned via a(_stmt) after e(), even when execution throws.
        final a.v.a.f _stmt = labelNoteDeleteStatement.a();
        __db.b();
        try {
            _stmt.a(1, noteId);
            ((a.v.a.a.g) _stmt).b();
            __db.l();
        } finally {
            __db.e();
            labelNoteDeleteStatement.a(_stmt);
        }
    }

    public LabelDaoImpl(final a.t.e_2 __db) {
        this.__db = __db;
        this.labelNoteInsertAdapter = new LabelNoteInsertAdapter(this, __db);
        this.labelNoteDeleteStatement = new LabelNoteDeleteStatement(this, __db);
    }
}
