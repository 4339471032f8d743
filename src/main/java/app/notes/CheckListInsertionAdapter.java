package app.notes;

import app.notes.model.CheckListModel;

/**
 * A insertion adapter that knows how to insert multiple entities.
 */
public class CheckListInsertionAdapter extends androidx.room.EntityInsertionAdapter {
  public CheckListInsertionAdapter(CheckListDaoImpl __db, androidx.room.RoomDatabase database) {
      super(database);
  }

  @Override
  public String createQuery() {
    // With INSERT OR REPLACE, an item whose check_list_id already exists replaces that row, while
    // a null id gets a new one from AUTOINCREMENT.
    return "INSERT OR REPLACE INTO `check_list_table`(`check_list_id`,`title`,`status`,`note_id`) VALUES (?,?,?,?)";
  }

  /**
   * Binds positions 1 to 4 in the column order of createQuery(). A null field takes the stmt.bindNull
   * call instead.
   */
  @Override
  public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, Object entity) {
    CheckListModel value = (CheckListModel) entity;
    if (value.getCheckListId() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindLong(1, value.getCheckListId());
    }
    final String _tmpTitle = value.title;
    if (_tmpTitle == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, _tmpTitle);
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
      stmt.bindNull(3);
    } else {
      stmt.bindLong(3, _tmp);
    }
    if (value.getNoteId() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindLong(4, value.getNoteId());
    }
  }
}
