/*
 * Handles a click by opening CreateNoteActivity with isNote set to true. Half a second later it
 * collapses the note list fragment's floating actions menu through CollapseFabRunnable.
 */
package app.notes.list;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.drarimex.dailynotes.CreateNoteActivity;

public final class AddNoteClickListener implements View.OnClickListener {
    public final NoteListFragment fragment;

    public AddNoteClickListener(NoteListFragment noteListFragment) {
        this.fragment = noteListFragment;
    }

    @Override
    public final void onClick(View view) {
        androidx.fragment.app.FragmentActivity activity = this.fragment.getActivity();
        if (activity != null) {
            this.fragment.startActivity(new Intent(activity, CreateNoteActivity.class).putExtra("isNote", true));
            // Handler() binds to the calling thread's looper, so the collapse runs on the UI
            // thread 500 ms after the editor is started.
            new Handler().postDelayed(new CollapseFabRunnable(this), 500);
            return;
        }
        // Without an attached activity nothing opens and the click ends in an exception.
        d.b.b.g.a();
        throw null;
    }
}
