/*
 * Writes check list rows through Room. insertAll sends the whole list through one insertion
 * adapter in a single transaction, and deleteByNoteId clears one note's rows with a shared
 * prepared statement. Because each method ends its transaction without marking success when
 * something throws, a partial batch is rolled back.
 */
package app.notes;

import app.notes.model.CheckListModel;

import java.util.List;

public final class CheckListDaoImpl implements CheckListDao {
  public final androidx.room.RoomDatabase database;

  public final androidx.room.EntityInsertionAdapter insertionAdapter;

  public final androidx.room.SharedSQLiteStatement deleteByNoteIdStatement;

  public CheckListDaoImpl(androidx.room.RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new CheckListInsertionAdapter(this,database);
    new CheckListStatusUpdater(this,database);
    new CheckListDeleteStatement(this,database);
    this.deleteByNoteIdStatement = new CheckListNoteDeleteStatement(this,database);
  }

  /**
   * The transaction is marked successful only when every insert returned normally. It ends in finally
   * whether or not an exception escaped.
   */
  @Override
  public void insertAll(List<CheckListModel> checkList) {
    database.beginTransaction();
    try {
      insertionAdapter.insert(checkList);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void deleteByNoteId(long noteId) {
    // acquire lends out the shared statement, and release in the finally block returns it even if
    // execution throws. Binding noteId 7 fills the one ? and deletes every row with note_id 7.
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = deleteByNoteIdStatement.acquire();
    database.beginTransaction();
    try {
      _stmt.bindLong(1, noteId);
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteByNoteIdStatement.release(_stmt);
    }
  }

}
