package app.notes;

/**
 * An executable SQLite statement that knows how to delete a set of entities.
 */
public class LabelDeleteStatement extends androidx.room.SharedSQLiteStatement {
  public LabelDeleteStatement(LabelDaoImpl2 __db, androidx.room.RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    // Removes one label by id. label_note refers to it with ON DELETE CASCADE.
    return "DELETE From label WHERE id =?";
  }
}
