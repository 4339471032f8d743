package app.notes;

/**
 * An executable SQLite statement that knows how to delete a set of entities.
 */
public class CheckListNoteDeleteStatement extends androidx.room.SharedSQLiteStatement {
  public CheckListNoteDeleteStatement(CheckListDaoImpl __db, androidx.room.RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    // Removes every check list item of one note. A note without items deletes nothing.
    return "DELETE From check_list_table WHERE note_id =?";
  }
}
