/*
 * Posts a ReminderLoader to the main looper, so the reminder query is observed on the main thread
 * whichever thread calls run.
 */
package app.notes.list;

import android.os.Handler;
import android.os.Looper;

public final class ReminderPoster implements Runnable {
    public final ReminderNotesFragment fragment;

    public ReminderPoster(ReminderNotesFragment notesFragment2) {
        this.fragment = notesFragment2;
    }

    @Override
    public final void run() {
        new Handler(Looper.getMainLooper()).post(new ReminderLoader(this));
    }
}
