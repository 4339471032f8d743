/*
 * Runs the delete action mode for a ReminderNotesFragment. The framework calls onCreateActionMode
 * to inflate menu_delete, onPrepareActionMode to store the mode in SelectionManager,
 * onActionItemClicked on each menu tap, and onDestroyActionMode at the end. A delete tap builds
 * four resource strings and opens a confirm dialog whose positive listener receives the mode.
 * Ending the mode clears inActionMode and the shared state, then calls updateSelectionUi. No
 * callback reaches its body with a null argument.
 */
package app.notes.list;

import android.content.res.Resources;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.FragmentActivity;

import app.notes.dialog.SelectionManager;
import app.notes.dialog.UtilsKt;

import com.drarimex.dailynotes.R;

import java.util.ArrayList;

import d.b.b.Intrinsics;

/**
 * Action-mode callback for multi-select on the notes list. It keeps the fragment so it can reset
 * the fragment's selection state when the mode ends.
 */
public final class ReminderActionModeCallback implements ActionMode.Callback {
    /**
     * The fragment whose activity and resources build the dialog, and whose inActionMode flag and
     * selection UI are reset when the mode ends.
     */
    public final ReminderNotesFragment fragment;

    /**
     * A null mode or menu throws. Otherwise it inflates the delete menu and returns true so the
     * mode is shown.
     */
    @Override // android.view.ActionMode.Callback
    public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
        if (actionMode == null) {
            Intrinsics.throwParameterIsNullException("mode");
            throw null;
        } else if (menu != null) {
            actionMode.getMenuInflater().inflate(R.menu.menu_delete, menu);
            return true;
        } else {
            Intrinsics.throwParameterIsNullException("menu");
            throw null;
        }
    }

    @Override // android.view.ActionMode.Callback
    public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
        if (actionMode == null) {
            Intrinsics.throwParameterIsNullException("mode");
            throw null;
        } else if (menuItem == null) {
            Intrinsics.throwParameterIsNullException("item");
            throw null;
        } else if (menuItem.getItemId() != R.id.action_delete) {
            // Items other than delete return false, which leaves them to the framework.
            return false;
        } else {
            // A detached fragment has no activity, and this branch then throws instead of showing
            // the dialog.
            FragmentActivity activity = this.fragment.getActivity();
            if (activity != null) {
                Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
                // The four strings are the title, message, positive and negative texts, in the
                // order showAlertDialog takes them. The title and the positive button both use
                // R.string.delete.
                ReminderNotesFragment notesFragment2 = this.fragment;
                Resources resources = notesFragment2.getResources();
                Intrinsics.checkExpressionValueIsNotNull(resources, "resources");
                String string = resources.getString(R.string.delete);
                Intrinsics.checkExpressionValueIsNotNull(string, "resources.getString(R.string.delete)");
                Resources resources2 = notesFragment2.getResources();
                Intrinsics.checkExpressionValueIsNotNull(resources2, "resources");
                String string2 = resources2.getString(R.string.delete_multiple_note_confirmation);
                Intrinsics.checkExpressionValueIsNotNull(string2, "resources.getString(R.st…ltiple_note_confirmation)");
                Resources resources3 = notesFragment2.getResources();
                Intrinsics.checkExpressionValueIsNotNull(resources3, "resources");
                String string3 = resources3.getString(R.string.delete);
                Intrinsics.checkExpressionValueIsNotNull(string3, "resources.getString(R.string.delete)");
                Resources resources4 = notesFragment2.getResources();
                Intrinsics.checkExpressionValueIsNotNull(resources4, "resources");
                String string4 = resources4.getString(R.string.cancel);
                Intrinsics.checkExpressionValueIsNotNull(string4, "resources.getString(R.string.cancel)");
                // Deletion waits for confirmation. The mode goes to ReminderDeleteConfirmListener, and
                // true is returned before the user answers.
                UtilsKt.showAlertDialog(activity, true, string, string2, string3, string4, "", new ReminderDeleteConfirmListener(actionMode), ReminderDeleteCancelListener.INSTANCE, null);
                return true;
            }
            Intrinsics.throwNpe();
            throw null;
        }
    }

    /**
     * Re-registers this mode in SelectionManager each time the menu is prepared. Returning false
     * means the menu was not changed.
     */
    @Override // android.view.ActionMode.Callback
    public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
        if (actionMode == null) {
            Intrinsics.throwParameterIsNullException("mode");
            throw null;
        } else if (menu != null) {
            // A null menu is rejected as well, although the menu is not otherwise used here.
            SelectionManager selectionManager = SelectionManager.INSTANCE;
            SelectionManager.setActionMode(actionMode);
            return false;
        } else {
            Intrinsics.throwParameterIsNullException("menu");
            throw null;
        }
    }

    /**
     * Resets inActionMode, the shared mode and the selected ids, then lets the adapter see the
     * empty selection. Clearing the shared mode is what lets the next long click start a new mode.
     */
    @Override // android.view.ActionMode.Callback
    public void onDestroyActionMode(ActionMode actionMode) {
        if (actionMode != null) {
            // finish is called on the mode being torn down, and only after that is the fragment's
            // and SelectionManager's state reset.
            actionMode.finish();
            this.fragment.inActionMode = false;
            SelectionManager selectionManager = SelectionManager.INSTANCE;
            SelectionManager.setActionMode(null);
            SelectionManager selectionManager2 = SelectionManager.INSTANCE;
            SelectionManager.setSelectedIds(new ArrayList<>());
            this.fragment.updateSelectionUi();
            return;
        }
        // Only a null mode reaches this point, and the fragment and shared state are then left
        // unchanged.
        Intrinsics.throwParameterIsNullException("mode");
        throw null;
    }

    public ReminderActionModeCallback(ReminderNotesFragment notesFragment2) {
        this.fragment = notesFragment2;
    }
}
