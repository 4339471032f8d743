package app.notes;

import androidx.lifecycle.LiveData;

import app.notes.model.LabelModel;

import java.util.List;

public final class LabelDaoImpl2 implements LabelDao2 {
    public final androidx.room.RoomDatabase database;

    public final LabelInsertionAdapter insertionAdapter;

    public final androidx.room.SharedSQLiteStatement updateStatement;

    public final androidx.room.SharedSQLiteStatement deleteStatement;

    /**
     * Each call builds a new LabelLiveData with its own statement and its own observer.
     */
    @Override
    public LiveData<List<LabelModel>> getAllLabels() {
        final String sql = "SELECT * from label";
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(sql, 0);
        return new LabelLiveData(this, database.getQueryExecutor(), _statement).getLiveData();
    }


    /**
     * Runs one insert in a transaction, marked successful only when both binding
     * and executing returned normally, and returns the new row id.
     */
    @Override
    public Long insert(LabelModel labelModel) {
        database.beginTransaction();
        try {
            final LabelInsertionAdapter adapter = insertionAdapter;
            final androidx.sqlite.db.SupportSQLiteStatement stmt = adapter.acquire();
            try {
                adapter.bind(stmt, labelModel);
            } catch (Throwable e) {
                adapter.release(stmt);
                throw e;
            }
            final androidx.sqlite.db.SupportSQLiteStatement insertStatement = stmt;
            final long rowId;
            try {
                rowId = insertStatement.executeInsert();
            } catch (Throwable e) {
                // An execute failure takes the same path, so the error reaches the caller only
                // after adapter.release(stmt) has run.
                adapter.release(stmt);
                throw e;
            }
            // hand the shared statement back to the adapter
            adapter.release(insertStatement);
            database.setTransactionSuccessful();
            return rowId;
        } finally {
            database.endTransaction();
        }
    }

    public LabelDaoImpl2(androidx.room.RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new LabelInsertionAdapter(this, database);
        this.updateStatement = new LabelUpdateStatement(this, database);
        this.deleteStatement = new LabelDeleteStatement(this, database);
    }

    /**
     * Static accessor that LabelLiveData uses to reach the database field.
     */
    public static androidx.room.RoomDatabase getDatabase(LabelDaoImpl2 labelDao) {
        return labelDao.database;
    }
}
