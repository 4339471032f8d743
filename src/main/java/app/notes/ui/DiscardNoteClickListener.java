/*
 * Dialog button listener for discarding a note: it cancels the dialog, hands a DeleteNoteLambda,
 * which reads the note id through this listener, to the launcher, and closes the editor.
 */
package app.notes.ui;

import android.content.DialogInterface;

import com.drarimex.dailynotes.CreateNoteActivity;

import d.b.b.Intrinsics;

public final class DiscardNoteClickListener implements DialogInterface.OnClickListener {
    public final CreateNoteActivity activity;

    public DiscardNoteClickListener(CreateNoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (dialog != null) {
            dialog.cancel();
            // Delete the note in the background, then close the screen.
            app.async.AsyncLauncher.runAsync(this.activity, null, new DeleteNoteLambda(this), 1);
            // finish follows the launch call directly; the lambda still reaches the note id
            // through this activity reference.
            this.activity.finish();
        } else {
            Intrinsics.a();
            throw null;
        }
    }
}
