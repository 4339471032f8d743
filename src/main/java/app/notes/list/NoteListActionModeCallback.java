/*
 * Contextual action mode for multi-selecting notes in a NoteListFragment. onCreateActionMode
 * inflates menu_delete, onPrepareActionMode stores the mode in SelectionManager, and a delete tap
 * opens a confirm dialog whose positive listener gets the mode. When the mode ends,
 * onDestroyActionMode clears SelectionManager's mode and ids and the fragment's actionModeActive
 * flag, then calls updateSelection. Each callback checks its arguments for null first and never
 * reaches its body when one of them is null.
 */
package app.notes.list;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import app.notes.dialog.SelectionManager;
import app.notes.dialog.UtilsKt;
import app.util.ResourceStrings;

import com.drarimex.dailynotes.R;

import java.util.ArrayList;

/**
 * Action mode for deleting the selected notes of a NoteListFragment. State is split between
 * SelectionManager and the fragment's actionModeActive flag.
 */
public final class NoteListActionModeCallback implements ActionMode.Callback {
    /**
     * Supplies the activity and resource strings for the dialog; its actionModeActive flag is
     * cleared when the mode is destroyed.
     */
    public final NoteListFragment fragment;

    @Override
    public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
        if (actionMode == null) {
            d.b.b.g.a("mode");
            throw null;
        } else if (menu == null) {
            d.b.b.g.a("menu");
            throw null;
        } else {
            // Returning true lets the mode start with the delete menu.
            actionMode.getMenuInflater().inflate(R.menu.menu_delete, menu);
            return true;
        }
    }

    @Override
    public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
        if (actionMode == null) {
            d.b.b.g.a("mode");
            throw null;
        } else if (menu == null) {
            d.b.b.g.a("menu");
            throw null;
        } else {
            // Records the mode so other code can finish it. Returning false reports the menu as
            // unchanged.
            SelectionManager.setActionMode(actionMode);
            return false;
        }
    }

    @Override
    public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
        if (actionMode == null) {
            d.b.b.g.a("mode");
            throw null;
        } else if (menuItem == null) {
            d.b.b.g.a("item");
            throw null;
        } else if (menuItem.getItemId() != R.id.action_delete) {
            // Any item other than delete returns false, which leaves it to the framework.
            return false;
        } else {
            // Without an attached activity no dialog can be shown, and the branch ends in throw
            // null instead.
            androidx.fragment.app.FragmentActivity activity = this.fragment.getActivity();
            if (activity != null) {
                d.b.b.g.a((Object) activity, "activity!!");
                // Asks for confirmation first. The cancel button only closes the dialog.
                UtilsKt.showAlertDialog(activity, true, ResourceStrings.getString(this.fragment, R.string.delete, "resources.getString(R.string.delete)"), ResourceStrings.getString(this.fragment, R.string.delete_multiple_note_confirmation, "resources.getString(R.st\u2026ltiple_note_confirmation)"), ResourceStrings.getString(this.fragment, R.string.delete, "resources.getString(R.string.delete)"), ResourceStrings.getString(this.fragment, R.string.cancel, "resources.getString(R.string.cancel)"), "", new NoteListDeleteConfirmListener(actionMode), NoteListDeleteCancelListener.INSTANCE, null);
                // True is returned once the dialog is up. Deletion happens only when the positive
                // button reaches NoteListDeleteConfirmListener.
                return true;
            }
            d.b.b.g.a();
            throw null;
        }
    }

    @Override
    public void onDestroyActionMode(ActionMode actionMode) {
        if (actionMode == null) {
            d.b.b.g.a("mode");
            throw null;
        }
        actionMode.finish();
        // The shared mode and selection are reset before updateSelection, so the fragment redraws
        // with nothing selected.
        SelectionManager.setActionMode(null);
        // actionModeActive is cleared between the two SelectionManager resets, all before
        // updateSelection reads the state.
        this.fragment.actionModeActive = false;
        SelectionManager.setSelectedIds(new ArrayList());
        this.fragment.updateSelection();
    }

    public NoteListActionModeCallback(NoteListFragment noteListFragment) {
        this.fragment = noteListFragment;
    }
}
