/*
 * When run, fetches the DAO's LiveData of all labels and observes it with a MenuLabelObserver tied
 * to the main activity, so each change to the label table rebuilds that activity's menu.
 */
package app.notes.ui;

import androidx.lifecycle.LiveData;

import app.notes.LabelDao2;
import app.notes.LabelDaoImpl2;

import com.drarimex.dailynotes.BaseApplication;
import com.shopifydemo.DB.NoteRoomDataBase;

public final class LabelObserveTask implements Runnable {
    public final MainActivityPoster task;

    @Override
    public final void run() {
        NoteRoomDataBase db = BaseApplication.getInstance().getDatabase();
        if (db != null) {
            LabelDao2 dao = db.labelDao();
            if (dao != null) {
                LiveData allLabels = ((LabelDaoImpl2) dao).getAllLabels();
                if (allLabels != null) {
                    // Because the observer is bound to the activity's lifecycle, it stops getting
                    // updates once the activity is destroyed.
                    allLabels.observe(this.task.activity, new MenuLabelObserver(this));
                }
            }
        }
    }

    public LabelObserveTask(MainActivityPoster mainActivityPoster) {
        this.task = mainActivityPoster;
    }
}
