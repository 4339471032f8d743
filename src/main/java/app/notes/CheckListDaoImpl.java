package app.notes;

import app.notes.model.CheckListModel;

import java.util.List;

public final class CheckListDaoImpl implements CheckListDao {
  public final a.t.e_2 database;

  public final a.t.b_2 insertionAdapter;

  public final a.t.h deleteByNoteIdStatement;

  public CheckListDaoImpl(a.t.e_2 database) {
    this.database = database;
    this.insertionAdapter = new CheckListInsertionAdapter(this,database);
    new CheckListStatusUpdater(this,database);
    new CheckListDeleteStatement(this,database);
    this.deleteByNoteIdStatement = new CheckListNoteDeleteStatement(this,database);
  }

  /**
   * l() is reached only when every insert in the list returned normally. e() runs in finally
   * whether or not an exception escaped.
   */
  @Override
  public void insertAll(List<CheckListModel> checkList) {
    database.b();
    try {
      insertionAdapter.a(checkList);
      database.l();
    } finally {
      database.e();
    }
  }


}
