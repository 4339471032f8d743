package app.notes;

/**
 * An executable SQLite statement that updates the title of a label.
 */
public class LabelUpdateStatement extends androidx.room.SharedSQLiteStatement {
  public LabelUpdateStatement(LabelDaoImpl2 __db, androidx.room.RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    // Parameter 1 is the new title and parameter 2 the label id.
    return "UPDATE label SET title = ? WHERE id =?";
  }
}
