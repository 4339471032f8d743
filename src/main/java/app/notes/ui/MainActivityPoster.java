/*
 * Runnable that posts a LabelObserveTask to the main thread for MainActivity, in the same way as
 * CreateNotePoster; the task reaches the activity through this poster.
 */
package app.notes.ui;

import android.os.Handler;
import android.os.Looper;

import com.drarimex.dailynotes.MainActivity;

public final class MainActivityPoster implements Runnable {
    public final MainActivity activity;

    public MainActivityPoster(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        (new Handler(Looper.getMainLooper())).post(new LabelObserveTask(this));
    }
}
