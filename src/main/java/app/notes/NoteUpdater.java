/*
 * Rewrites thirteen columns of the crawl_notes row matching id. Values bind at indexes 1 to 13 in
 * the listed order, and the id binds last at 14.
 */
package app.notes;

public class NoteUpdater extends androidx.room.SharedSQLiteStatement {

    public NoteUpdater(NoteDaoImpl __db, androidx.room.RoomDatabase roomDatabase) {
        super(roomDatabase);

    }

    @Override
    public String createQuery() {
        String query = "Update crawl_notes set note_title=?,note_detail=?,note_type=?,is_check=?,reminder=?,is_reminder=?,is_delete=?,is_pinned=?,color=?,is_stared=?,is_lock=?,is_archive=?,create_at=? where id=?";
        return query;
    }
}
