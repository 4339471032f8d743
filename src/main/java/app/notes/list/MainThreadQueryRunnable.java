/*
 * Posts a NoteQueryRunnable wrapping itself to a main-looper Handler, since the LiveData.observe
 * calls in that runnable must run on the main thread.
 */
package app.notes.list;

import android.os.Handler;
import android.os.Looper;

public final class MainThreadQueryRunnable implements Runnable {
    public final LabelNotesFragment fragment;

    @Override
    public final void run() {
      (new Handler(Looper.getMainLooper())).post(new NoteQueryRunnable(this));
   }

   public MainThreadQueryRunnable(LabelNotesFragment fragment) {
      this.fragment = fragment;
   }
}
