package app.notes;

public class LabelNoteDeleteStatement extends a.t.h {


    public LabelNoteDeleteStatement(final LabelDaoImpl __db, final a.t.e_2 databse) {
        super(databse);
    }

    @Override
    public String c() {
        // Removes every label link for one note. note_id is the only placeholder.
        final String _query = "DELETE From label_note WHERE note_id =?";
        return _query;
    }
}
