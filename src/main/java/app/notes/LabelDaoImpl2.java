package app.notes;

import androidx.lifecycle.LiveData;

import app.notes.model.LabelModel;

import java.util.List;

public final class LabelDaoImpl2 implements LabelDao2 {
    public final a.t.e_2 database;

    public final a.t.b_2 insertionAdapter;

    public final a.t.h updateStatement;

    public final a.t.h deleteStatement;

    /**
     * Each call builds a new LabelLiveData with its own statement and its own observer.
     */
    @Override
    public LiveData<List<LabelModel>> getAllLabels() {
        final String sql = "SELECT * from label";
        final a.t.g _statement = a.t.g.a(sql, 0);
        return new LabelLiveData(this, database.i(), _statement).b_4;
    }


    /**
     * Runs one insert between database.b() and database.e(). l() is reached only when both binding
     * and executing returned normally.
     */
    @Override
    public void insert(LabelModel labelModel) {
        database.b();
        try {
            final a.t.b_2 adapter = insertionAdapter;
            final a.v.a.f stmt = adapter.a();
            try {
                adapter.a(stmt, labelModel);
            } catch (Throwable e) {
                adapter.a(stmt);
                throw e;
            }
            final a.v.a.a.g insertStatement = (a.v.a.a.g) stmt;
            try {
                insertStatement.a();
            } catch (Throwable e) {
                // An execute failure takes the same path, so the error reaches the caller only
                // after adapter.a(stmt) has run.
                adapter.a(stmt);
                throw e;
            }
            // hand the shared statement back to the adapter
            if (insertStatement == adapter.c) {
                adapter.a.set(false);
            }
            database.l();
        } finally {
            database.e();
        }
    }

    public LabelDaoImpl2(a.t.e_2 database) {
        this.database = database;
        this.insertionAdapter = new LabelInsertionAdapter(this, database);
        this.updateStatement = new LabelUpdateStatement(this, database);
        this.deleteStatement = new LabelDeleteStatement(this, database);
    }

    /**
     * Static accessor that LabelLiveData uses to reach the database field.
     */
    public static a.t.e_2 getDatabase(LabelDaoImpl2 labelDao) {
        return labelDao.database;
    }
}
