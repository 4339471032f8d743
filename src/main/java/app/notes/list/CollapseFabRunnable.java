/*
 * Collapses NoteListFragment's floating actions menu when run. AddNoteClickListener posts it 500
 * ms after opening the editor, and it reaches the fragment through that listener.
 */
package app.notes.list;

import app.notes.ui.ViewIds;

import com.getbase.floatingactionbutton.FloatingActionsMenu;

public final class CollapseFabRunnable implements Runnable {
    public final AddNoteClickListener listener;

    public CollapseFabRunnable(AddNoteClickListener addNoteClickListener) {
        this.listener = addNoteClickListener;
    }

    @Override
    public final void run() {
        // Nothing is collapsed once the fragment has no view.
        FloatingActionsMenu menu = (FloatingActionsMenu) this.listener.fragment.findCachedView(ViewIds.floatingActionButtonNote);
        if (menu != null) {
            menu.collapse();
        }
    }
}
