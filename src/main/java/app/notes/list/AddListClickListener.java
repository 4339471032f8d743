/*
 * Handles a click by opening CreateNoteActivity with isNote set to false. Half a second later it
 * collapses the note list fragment's floating actions menu through CollapseFabAfterListRunnable.
 */
package app.notes.list;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.drarimex.dailynotes.CreateNoteActivity;

public final class AddListClickListener implements View.OnClickListener {
    public final NoteListFragment fragment;

    public AddListClickListener(NoteListFragment noteListFragment) {
        this.fragment = noteListFragment;
    }

    @Override
    public final void onClick(View view) {
        androidx.fragment.app.FragmentActivity activity = this.fragment.getActivity();
        if (activity != null) {
            this.fragment.startActivity(new Intent(activity, CreateNoteActivity.class).putExtra("isNote", false));
            // Handler() binds to the looper of the calling thread, so the collapse is posted back
            // to that thread, which for a click is the UI thread, 500 ms later.
            new Handler().postDelayed(new CollapseFabAfterListRunnable(this), 500);
            return;
        }
        // Without an attached activity nothing opens and the click ends in an exception.
        d.b.b.g.a();
        throw null;
    }
}
