package app.notes;

import app.notes.model.CheckListModel;

/**
 * A insertion adapter that knows how to insert multiple entities.
 */
public class CheckListInsertionAdapter extends a.t.b_2 {
  public CheckListInsertionAdapter(CheckListDaoImpl __db, a.t.e_2 database) {
      super(database);
  }

  @Override
  public String c() {
    // With INSERT OR REPLACE, an item whose check_list_id already exists replaces that row, while
    // a null id gets a new one from AUTOINCREMENT.
    return "INSERT OR REPLACE INTO `check_list_table`(`check_list_id`,`title`,`status`,`note_id`) VALUES (?,?,?,?)";
  }

  /**
   * Binds positions 1 to 4 in the column order of c(). A null field takes the one-argument stmt.a
   * call instead.
   */
  @Override
  public void a(a.v.a.f stmt, Object entity) {
    CheckListModel value = (CheckListModel) entity;
    if (value.getCheckListId() == null) {
      stmt.a(1);
    } else {
      stmt.a(1, value.getCheckListId());
    }
    final String _tmpTitle = value.title;
    if (_tmpTitle == null) {
      stmt.a(2);
    } else {
      stmt.a(2, _tmpTitle);
    }
    final Boolean _tmpStatus = value.status;
    final Integer _tmp;
    if (_tmpStatus == null) {
      _tmp = null;
    } else {
      // status is stored as 1 or 0, and an unset status stays null.
      _tmp = _tmpStatus ? 1 : 0;
    }
    if (_tmp == null) {
      stmt.a(3);
    } else {
      stmt.a(3, _tmp);
    }
    if (value.getNoteId() == null) {
      stmt.a(4);
    } else {
      stmt.a(4, value.getNoteId());
    }
  }
}
