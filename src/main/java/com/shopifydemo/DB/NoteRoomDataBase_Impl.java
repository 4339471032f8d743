/*
 * Room's concrete database. createOpenHelper opens the file through the configured SQLite factory
 * with NoteDatabaseCallback and turns foreign keys on at each open. createInvalidationTracker
 * lists the tables whose writes notify observers. The DAO getters build each one lazily under
 * double-checked locking, so concurrent first calls share one object. clearAllTables empties every
 * table in one transaction, then checkpoints and vacuums the file.
 */
package com.shopifydemo.DB;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.notes.CheckListDao;
import app.notes.CheckListDaoImpl;
import app.notes.LabelDao2;
import app.notes.LabelDaoImpl;
import app.notes.LabelDaoImpl2;
import app.notes.NoteDao;
import app.notes.NoteDaoImpl;
import app.notes.NoteDatabaseCallback;

/**
 * The database that Room builds for NoteRoomDataBase: NoteDatabaseCallback creates and checks the
 * four tables, and each DAO is made once, on first use.
 */
public final class NoteRoomDataBase_Impl extends NoteRoomDataBase {
    /**
     * volatile makes a DAO written inside the lock visible to threads that read it without the
     * lock.
     */
    private volatile NoteDao _noteDao;
    private volatile CheckListDao _checkListDao;
    private volatile LabelDao2 _labelDao;
    private volatile LabelDaoImpl _noteLabelDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new NoteDatabaseCallback(this, 1) {
            @Override
            protected void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            protected void onOpen(SupportSQLiteDatabase db) {
                mDatabase = db;
                // Without this the ON DELETE CASCADE keys of check_list_table and label_note do nothing.
                db.execSQL("PRAGMA foreign_keys = ON");
                // Starts change tracking on this connection, so observed queries are told about
                // writes.
                internalInitInvalidationTracker(db);
            }
        }, "9252b17f0215c005b4baafcb5b3d02ac", "9252b17f0215c005b4baafcb5b3d02ac");
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name).callback(_openCallback).build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Writes to any of these four tables notify observers of queries that read them; a new
        // table must be listed here to be tracked.
        return new InvalidationTracker(this, "crawl_notes", "check_list_table", "label", "label_note");
    }

    @Override
    public void clearAllTables() {
        // Room skips this check when main-thread queries are allowed, and getDatabase allows them.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // Foreign keys are checked only at commit, so deleting parent rows before child rows
            // cannot fail midway; by commit every table is empty.
            _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
            _db.execSQL("DELETE FROM `crawl_notes`");
            _db.execSQL("DELETE FROM `check_list_table`");
            _db.execSQL("DELETE FROM `label`");
            _db.execSQL("DELETE FROM `label_note`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs in finally, even after a failure; the full checkpoint copies the write-ahead
            // log into the main database file.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped while one is still open; it
            // rebuilds the file without the freed pages.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public NoteDao noteDao() {
        // The field is checked once without the lock and again inside it, so two first calls
        // cannot build two DAOs.
        if (_noteDao == null) {
            synchronized (this) {
                if (_noteDao == null) {
                    _noteDao = new NoteDaoImpl(this);
                }
            }
        }
        return _noteDao;
    }

    @Override
    public CheckListDao checkListDao() {
        if (_checkListDao == null) {
            synchronized (this) {
                if (_checkListDao == null) {
                    _checkListDao = new CheckListDaoImpl(this);
                }
            }
        }
        return _checkListDao;
    }

    @Override
    public LabelDao2 labelDao() {
        if (_labelDao == null) {
            synchronized (this) {
                if (_labelDao == null) {
                    _labelDao = new LabelDaoImpl2(this);
                }
            }
        }
        return _labelDao;
    }

    @Override
    public LabelDaoImpl noteLabelDao() {
        if (_noteLabelDao == null) {
            synchronized (this) {
                if (_noteLabelDao == null) {
                    _noteLabelDao = new LabelDaoImpl(this);
                }
            }
        }
        return _noteLabelDao;
    }
}
