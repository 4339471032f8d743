package app.notes;

/**
 * An executable SQLite statement that knows how to delete a set of entities.
 */
public class CheckListDeleteStatement extends androidx.room.SharedSQLiteStatement {
  public CheckListDeleteStatement(CheckListDaoImpl __db, androidx.room.RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    // Removes one item by its check_list_id. An unknown id deletes nothing.
    return "DELETE From check_list_table WHERE check_list_id =?";
  }
}
