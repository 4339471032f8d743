/*
 * Runs the selection action mode for a LabelNotesFragment. The framework calls onCreateActionMode
 * to inflate menu_delete, onPrepareActionMode to publish the mode in SelectionManager, and
 * onActionItemClicked when an item is tapped. It calls onDestroyActionMode when the mode ends. The
 * delete dialog hands the mode to ConfirmDeleteListener. Ending the mode clears the fragment's
 * inSelectionMode flag and SelectionManager's mode and ids, then calls updateSelectedNotes. Every
 * callback passes its arguments to Intrinsics.checkParameterIsNotNull before doing anything else.
 */
package app.notes.list;

import android.content.DialogInterface;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.fragment.app.FragmentActivity;

import app.notes.dialog.SelectionManager;
import app.notes.dialog.UtilsKt;
import app.util.ResourceStrings;

import com.drarimex.dailynotes.R;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * Contextual action bar for selecting several notes in LabelNotesFragment. Its only menu item is
 * delete.
 */
public final class LabelNotesActionModeCallback implements ActionMode.Callback {
    /**
     * The fragment whose activity and resources build the dialog, and whose selection flag is
     * reset on destroy.
     */
    public final LabelNotesFragment fragment;

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
      Intrinsics.checkParameterIsNotNull(mode, "mode");
      Intrinsics.checkParameterIsNotNull(item, "item");
      switch(item.getItemId()) {
      // Deleting needs confirmation. ConfirmDeleteListener performs it and finishes the mode.
      // Returning true marks the click as handled.
      case R.id.action_delete:
         FragmentActivity activity = this.fragment.getActivity();
         // A detached fragment has no activity; throwNpe then stops the click before any dialog is
         // built.
         if(activity == null) {
            Intrinsics.throwNpe();
         }
  
         Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
         String title = ResourceStrings.getString(this.fragment, R.string.delete, "resources.getString(R.string.delete)");
         String message = ResourceStrings.getString(this.fragment, R.string.delete_multiple_note_confirmation, "resources.getString(R.st\u2026ltiple_note_confirmation)");
         String positive = ResourceStrings.getString(this.fragment, R.string.delete, "resources.getString(R.string.delete)");
         String negative = ResourceStrings.getString(this.fragment, R.string.cancel, "resources.getString(R.string.cancel)");
         String neutral = "";
         // The negative button uses the shared LabelNotesDeleteCancelListener, which only cancels
         // the dialog, so cancelling leaves the mode and the selection untouched.
         ConfirmDeleteListener confirmListener = new ConfirmDeleteListener(mode);
         UtilsKt.showAlertDialog(activity, true, title, message, positive, negative, neutral, confirmListener, LabelNotesDeleteCancelListener.INSTANCE, null);
         return true;
      default:
         return false;
      }
   }
  
    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
      Intrinsics.checkParameterIsNotNull(mode, "mode");
      Intrinsics.checkParameterIsNotNull(menu, "menu");
      MenuInflater inflater = mode.getMenuInflater();
      inflater.inflate(R.menu.menu_delete, menu);
      return true;
   }
  
    @Override
    public void onDestroyActionMode(ActionMode mode) {
      Intrinsics.checkParameterIsNotNull(mode, "mode");
      mode.finish();
      // The flag and the shared mode and ids are cleared before updateSelectedNotes, so the
      // fragment redraws with an empty selection.
      this.fragment.inSelectionMode = false;
      SelectionManager.setActionMode((ActionMode)null);
      SelectionManager.setSelectedIds(new ArrayList());
      this.fragment.updateSelectedNotes();
   }
  
    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
      Intrinsics.checkParameterIsNotNull(mode, "mode");
      Intrinsics.checkParameterIsNotNull(menu, "menu");
      // Stores the mode where other code can reach it. Returning false tells the framework the
      // menu was not changed.
      SelectionManager.setActionMode(mode);
      return false;
   }
  
    public LabelNotesActionModeCallback(LabelNotesFragment fragment) {
      this.fragment = fragment;
   }
}
