/*
 * Collapses NoteListFragment's floating actions menu when run. AddListClickListener posts it after
 * opening the editor, and it reaches the fragment through that listener's public field.
 */
package app.notes.list;

import app.notes.ui.ViewIds;

import com.getbase.floatingactionbutton.FloatingActionsMenu;

public final class CollapseFabAfterListRunnable implements Runnable {
    public final AddListClickListener listener;

    public CollapseFabAfterListRunnable(AddListClickListener addListClickListener) {
        this.listener = addListClickListener;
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
