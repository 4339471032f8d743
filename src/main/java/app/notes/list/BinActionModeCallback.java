/*
 * Drives the contextual action mode of a NotesFragment's deleted-notes list. onCreateActionMode
 * inflates menu_recycler_delete and onPrepareActionMode publishes the mode in SelectionManager.
 * onActionItemClicked opens a confirm dialog whose listener receives this callback and the mode.
 * onDestroyActionMode clears the shared mode, the selected ids and the fragment's selectionMode
 * flag, then asks the fragment to redraw. The selection state therefore lives in SelectionManager
 * for as long as the mode is open.
 */
package app.notes.list;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.drarimex.dailynotes.R;

import app.notes.dialog.SelectionManager;
import app.notes.dialog.UtilsKt;
import app.util.ResourceStrings;
import unnamed.CancelDialogListener;

import java.util.ArrayList;

/**
 * Action mode for the deleted-notes list. Delete and restore both act on the whole selection, each
 * after a confirm dialog.
 */
public final class BinActionModeCallback implements ActionMode.Callback {


    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {

        Activity activity;

        // Handled items return true; any other item returns false and is left to default handling.
        switch (item.getItemId()) {
            case R.id.action_delete:
                activity = fragment.getActivity();

                // The title and the positive button both read R.string.delete, so the dialog shows
                // the same word twice.
                String title = ResourceStrings.getString(fragment, R.string.delete, "resources.getString(R.string.delete)");

                String message = ResourceStrings.getString(fragment, R.string.delete_multiple_note_confirmation,

                    "resources.getString(R.st\u2026ltiple_note_confirmation)");

                String positiveButtonText = ResourceStrings.getString(fragment, R.string.delete, "resources.getString(R.string.delete)");

                String negativeButtonText = ResourceStrings.getString(fragment, R.string.cancel, "resources.getString(R.string.cancel)");

                // DeleteConfirmListener2 receives this callback, whose fragment field reaches the
                // NotesFragment, together with the mode, so the confirm step has both at hand.
                DialogInterface.OnClickListener listener = new DeleteConfirmListener2(this, mode);
                CancelDialogListener cancelListener = CancelDialogListener.CANCEL_DIALOG;
                // Both dialogs pass true, an empty seventh text and a trailing null. Only the
                // title, message, button texts and listeners differ between delete and restore.
                UtilsKt.showAlertDialog(activity, true, title, message, positiveButtonText, negativeButtonText, "", listener, cancelListener, null);
                return true;
            case R.id.action_restore:
                activity = fragment.getActivity();

                // message and the button texts reuse variables declared in the delete case. A
                // switch body is one scope, so they are assigned again rather than redeclared.
                message = ResourceStrings.getString(fragment, R.string.restore_note_msg, "resources.getString(R.string.restore_note_msg)");

                positiveButtonText = ResourceStrings.getString(fragment, android.R.string.ok, "resources.getString(android.R.string.ok)");

                negativeButtonText = ResourceStrings.getString(fragment, R.string.cancel, "resources.getString(R.string.cancel)");

                listener = new RestoreConfirmListener(this, mode);
                cancelListener = CancelDialogListener.CANCEL_DIALOG_ALT;
                // The restore dialog has no title, and its positive button uses the platform's OK
                // text.
                title = "";
                UtilsKt.showAlertDialog(activity, true,
                        title,
                        message,
                        positiveButtonText,
                        negativeButtonText,
                        "",
                        listener,
                        cancelListener,
                        null);
                return true;
            default:
                return false;
        }

    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {

        // Resets the shared selection state so the next action mode starts with nothing selected.
        mode.finish();
        SelectionManager.INSTANCE.setActionMode(null);
        fragment.selectionMode = false;
        SelectionManager.INSTANCE.setSelectedIds(new ArrayList<Long>());
        // updateAdapterData comes last, after selectionMode and the ids are reset, so the redraw
        // sees the empty selection.
        fragment.updateAdapterData();

    }

    /**
     * Returning true lets the mode start; returning false would cancel it.
     */
    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        MenuInflater menuInflater = mode.getMenuInflater();

        menuInflater.inflate(R.menu.menu_recycler_delete, menu);

        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // Registers the mode for the rest of the screen; returns false because the menu is left
        // unchanged.
        SelectionManager.INSTANCE.setActionMode(mode);

        return false;
    }

    /**
     * The owning list fragment. It is read for its activity and strings when a dialog opens, and
     * its state is reset on destroy.
     */
    public final NotesFragment fragment;

    public BinActionModeCallback(NotesFragment fragment) {
        this.fragment = fragment;
    }
}
