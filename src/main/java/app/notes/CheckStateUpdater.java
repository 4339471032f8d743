/*
 * Supplies a reusable statement that sets is_check on one crawl_notes row; bind the flag at index
 * 1 and the id at 2.
 */
package app.notes;

public class CheckStateUpdater extends androidx.room.SharedSQLiteStatement {


    public CheckStateUpdater(NoteDaoImpl __db, androidx.room.RoomDatabase roomDatabase) {
        super(roomDatabase);

    }

    @Override
    public String createQuery() {
        String query = "UPDATE crawl_notes SET is_check = ? WHERE id =?";
        return query;
    }
}
