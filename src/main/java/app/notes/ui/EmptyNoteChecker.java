/*
 * Runnable for the call-note dialog screen that leaves the screen, removing it from recents, when
 * the note text field holds no characters.
 */
package app.notes.ui;

import android.widget.EditText;

import com.drarimex.dailynotes.CallNoteDialogActivity;

import d.b.b.Intrinsics;

public final class EmptyNoteChecker implements Runnable {
    public final CallNoteDialogActivity activity;

    public EmptyNoteChecker(CallNoteDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        EditText noteText = (EditText) this.activity.findViewById(ViewIds.editTextNote);
        Intrinsics.a(noteText, "editTextNote");
        // Only a length of zero counts, so text of just spaces keeps the screen open.
        if (noteText.getText().toString().length() == 0) {
            this.activity.exitAndRemoveFromRecents();
        }

    }
}
