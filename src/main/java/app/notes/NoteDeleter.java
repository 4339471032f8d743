/*
 * Supplies a reusable statement that deletes the crawl_notes row whose id is bound at index 1.
 */
package app.notes;

public class NoteDeleter extends androidx.room.SharedSQLiteStatement {


    public NoteDeleter(NoteDaoImpl __db, androidx.room.RoomDatabase roomDatabase) {
        super(roomDatabase);

    }

    @Override
    public String createQuery() {
        String query = "DELETE From crawl_notes WHERE id =?";
        return query;
    }

}
