package app.notes;

/**
 * An executable SQLite statement that knows how to delete a set of entities.
 */
public class CheckListNoteDeleteStatement extends a.t.h {
  public CheckListNoteDeleteStatement(CheckListDaoImpl __db, a.t.e_2 database) {
    super(database);
  }

  @Override
  public String c() {
    // Removes every check list item of one note. A note without items deletes nothing.
    return "DELETE From check_list_table WHERE note_id =?";
  }
}
