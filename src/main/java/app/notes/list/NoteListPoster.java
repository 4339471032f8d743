/*
 * Runnable that may run on any thread. run only posts a NoteListLoader, handing this object over
 * so that the loader can reach the fragment.
 */
package app.notes.list;

import android.os.Handler;
import android.os.Looper;

public final class NoteListPoster implements Runnable {
    public final NoteListFragment fragment;

    /**
     * Posts the query setup to the main looper, because LiveData.observe must be called on the
     * main thread.
     */
    @Override
    public final void run() {
      (new Handler(Looper.getMainLooper())).post(new NoteListLoader(this));
   }

    public NoteListPoster(NoteListFragment fragment) {
      this.fragment = fragment;
   }
}
