/*
 * Posts a new LoadNotesTask on a main-looper Handler, because LiveData observation must start on
 * the main thread.
 */
package app.notes.list;

import android.os.Handler;
import android.os.Looper;

public final class PostLoadTask implements Runnable {

    public final NotesFragment store;


    @Override
    public final void run() {
        (new Handler(Looper.getMainLooper())).post(new LoadNotesTask(this));
    }


    public PostLoadTask(NotesFragment store) {
        this.store = store;
    }
}
