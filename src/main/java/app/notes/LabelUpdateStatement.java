package app.notes;

/**
 * An executable SQLite statement that updates the title of a label.
 */
public class LabelUpdateStatement extends a.t.h {
  public LabelUpdateStatement(LabelDaoImpl2 __db, a.t.e_2 database) {
    super(database);
  }

  @Override
  public String c() {
    // Parameter 1 is the new title and parameter 2 the label id.
    return "UPDATE label SET title = ? WHERE id =?";
  }
}
