/*
 * Main-thread step posted by CreateNotePoster: it gets the label DAO from the application's Room
 * database and attaches a LabelListObserver to the LiveData of all labels, tied to the note
 * editor's lifecycle.
 */
package app.notes.ui;

import androidx.lifecycle.LiveData;

import com.drarimex.dailynotes.BaseApplication;
import com.shopifydemo.DB.NoteRoomDataBase;

import app.notes.LabelDao2;
import app.notes.LabelDaoImpl2;

public final class LiveDataObserverRunnable implements Runnable {
    public final CreateNotePoster owner;

    public LiveDataObserverRunnable(CreateNotePoster owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        NoteRoomDataBase database = BaseApplication.getInstance().getDatabase();
        if (database != null) {
            LabelDao2 labelDao = database.labelDao();
            if (labelDao != null) {
                LiveData labels = ((LabelDaoImpl2) labelDao).getAllLabels();
                if (labels != null) {
                    // observe must be called on the main thread, which is why CreateNotePoster
                    // posts this runnable to the main looper; with the activity as owner, updates
                    // stop when it is destroyed.
                    labels.observe(this.owner.activity, new LabelListObserver(this));
                }
            }
        }

    }
}
