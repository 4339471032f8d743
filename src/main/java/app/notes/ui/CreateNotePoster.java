/*
 * Runnable that, from whatever thread runs it, posts label loading for the note editor to the main
 * thread through a LiveDataObserverRunnable, which reaches the activity through this poster.
 */
package app.notes.ui;

import android.os.Handler;
import android.os.Looper;

import com.drarimex.dailynotes.CreateNoteActivity;

public final class CreateNotePoster implements Runnable {
    public final CreateNoteActivity activity;

    @Override
    public final void run() {
        (new Handler(Looper.getMainLooper())).post(new LiveDataObserverRunnable(this));
    }

    public CreateNotePoster(CreateNoteActivity activity) {
        this.activity = activity;
    }
}
