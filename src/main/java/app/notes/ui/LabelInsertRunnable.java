/*
 * Builds one LabelModel from the title given at construction and inserts it through the database's
 * label DAO when run is called. The DAO call happens on whatever thread runs it.
 */
package app.notes.ui;

import com.drarimex.dailynotes.BaseApplication;
import com.shopifydemo.DB.NoteRoomDataBase;

import app.notes.LabelDao2;
import app.notes.LabelDaoImpl2;
import app.notes.model.LabelModel;

/**
 * Inserts a new label carrying the given text. It does nothing when either the database or its
 * label DAO is null.
 */
public final class LabelInsertRunnable implements Runnable {
    public final String title;

    @Override
    public final void run() {
        NoteRoomDataBase database = BaseApplication.getInstance().getDatabase();
        LabelDao2 labelDao;
        if (database != null && (labelDao = database.labelDao()) != null) {
            // The title is used as given, including an empty or null one. The cast below makes any
            // LabelDao2 that is not a LabelDaoImpl2 fail with ClassCastException.
            LabelModel labelModel = new LabelModel(null, this.title, 1);
            ((LabelDaoImpl2) labelDao).insert(labelModel);
        }

    }

    public LabelInsertRunnable(String title) {
        this.title = title;
    }
}
