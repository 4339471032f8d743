package app.notes;

/**
 * An executable SQLite statement that updates the status of a check list item.
 */
public class CheckListStatusUpdater extends androidx.room.SharedSQLiteStatement {
  public CheckListStatusUpdater(CheckListDaoImpl __db, androidx.room.RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    // Parameter 1 is the new status and parameter 2 the check_list_id.
    return "UPDATE check_list_table SET status = ? WHERE check_list_id =?";
  }
}
