package app.notes;

/**
 * An executable SQLite statement that knows how to delete a set of entities.
 */
public class LabelDeleteStatement extends a.t.h {
  public LabelDeleteStatement(LabelDaoImpl2 __db, a.t.e_2 database) {
    super(database);
  }

  @Override
  public String c() {
    // Removes one label by id. label_note refers to it with ON DELETE CASCADE.
    return "DELETE From label WHERE id =?";
  }
}
