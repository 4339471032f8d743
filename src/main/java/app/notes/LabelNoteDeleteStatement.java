/*
 * Pooled delete statement that removes every label_note row whose note_id equals the long bound at
 * slot 1.
 */
package app.notes;

public class LabelNoteDeleteStatement extends androidx.room.SharedSQLiteStatement {


    /**
     * The LabelDaoImpl argument is not kept; only the database is passed to the superclass.
     */
    public LabelNoteDeleteStatement(final LabelDaoImpl __db, final androidx.room.RoomDatabase databse) {
        super(databse);
    }

    @Override
    public String createQuery() {
        final String _query = "DELETE From label_note WHERE note_id =?";
        return _query;
    }
}
