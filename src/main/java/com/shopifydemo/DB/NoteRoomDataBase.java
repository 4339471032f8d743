/*
 * Declares the database's four DAOs and builds at most one Room instance, behind a class lock,
 * which every caller then shares.
 */
package com.shopifydemo.DB;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.notes.CheckListDao;
import app.notes.LabelDao2;
import app.notes.LabelDaoImpl;
import app.notes.NoteDao;

/**
 * The notes database in the file crawls_notes_db, the file that backup and restore copy. One
 * instance is shared until destroyInstance() drops it.
 */
public abstract class NoteRoomDataBase extends RoomDatabase {
    /**
     * Null before the first getDatabase call and after destroyInstance; the next call then builds
     * a new instance on the same file.
     */
    private static NoteRoomDataBase INSTANCE;

    public abstract NoteDao noteDao();

    public abstract CheckListDao checkListDao();

    public abstract LabelDao2 labelDao();

    public abstract LabelDaoImpl noteLabelDao();

    public static NoteRoomDataBase getDatabase(Context context) {
        synchronized (NoteRoomDataBase.class) {
            if (INSTANCE == null) {
                // Restore clears the tables from the UI thread, so main-thread queries are allowed.
                INSTANCE = Room.databaseBuilder(context.getApplicationContext(), NoteRoomDataBase.class, "crawls_notes_db")
                        .allowMainThreadQueries().build();
            }
            return INSTANCE;
        }
    }

    /**
     * Forgets the shared instance without closing it.
     */
    public static void destroyInstance() {
        INSTANCE = null;
    }
}
