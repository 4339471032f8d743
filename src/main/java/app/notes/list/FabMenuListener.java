/*
 * Ends any running multi-select session when the floating actions menu expands or collapses. Both
 * callbacks do the same thing: finish SelectionManager's shared action mode, forget it, and empty
 * the shared selected-id list.
 */
package app.notes.list;

import android.view.ActionMode;

import app.notes.dialog.SelectionManager;

import com.getbase.floatingactionbutton.FloatingActionsMenu;

public final class FabMenuListener implements FloatingActionsMenu.OnFloatingActionsMenuUpdateListener {
    @Override
    public void onMenuExpanded() {
        ActionMode actionMode = SelectionManager.getActionMode();
        if (actionMode != null) {
            actionMode.finish();
            // Storing null matters because LabelNotesFragment.onNoteLongClick starts a new action
            // mode only when none is stored.
            SelectionManager.setActionMode(null);
            SelectionManager.getSelectedIds().clear();
        }
    }

    @Override
    public void onMenuCollapsed() {
        ActionMode actionMode = SelectionManager.getActionMode();
        if (actionMode != null) {
            actionMode.finish();
            SelectionManager.setActionMode(null);
            SelectionManager.getSelectedIds().clear();
        }
    }
}
