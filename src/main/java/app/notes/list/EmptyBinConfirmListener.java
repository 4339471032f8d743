/*
 * Dialog click handler built for a NotesFragment. On click it closes the dialog, copies the ids of
 * the fragment's notes into SelectionManager, and starts EmptyBinAction through
 * AsyncLauncher.runAsync. The shared selection is the only hand-off between this listener and that
 * action.
 */
package app.notes.list;

import android.content.DialogInterface;

import app.notes.dialog.SelectionManager;
import app.notes.model.NoteModel;
import app.notes.model.NoteWithChecklist;

import java.util.Iterator;

/**
 * Confirm action of the delete dialog. It adds the id of every listed note to the shared
 * selection, then passes EmptyBinAction on.
 */
public final class EmptyBinConfirmListener implements DialogInterface.OnClickListener {
    public final NotesFragment fragment;

    public EmptyBinConfirmListener(NotesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int n) {
        // The dialog may be null and is cancelled only when present.
        if (dialog != null) {
            dialog.cancel();
        }

        // Select every listed note before applying the selection in the background
        Iterator iterator = NotesFragment.getNotes(this.fragment).iterator();
        while (iterator.hasNext()) {
            // Each element must be a NoteWithChecklist; its note field gives the NoteModel whose
            // id is collected.
            NoteModel note = ((NoteWithChecklist) iterator.next()).note;
            // Notes that are null or have a null id are skipped.
            if (note != null) {
                Long id = note.id;
                if (id != null) {
                    long longValue = id;
                    SelectionManager.getSelectedIds().add(Long.valueOf(longValue));
                }
            }
        }

        // runAsync comes last because EmptyBinAction reads the selection when it runs, so every id
        // must already have been added.
        app.async.AsyncLauncher.runAsync(this, null, EmptyBinAction.INSTANCE, 1);
    }
}
