package app.notes.ui;

import android.content.DialogInterface;

import com.drarimex.dailynotes.CreateNoteActivity;

import d.b.b.g;

/**
 * Closes the dialog, inverts the note's archived flag and only then calls clickSave. A null
 * dialog throws.
 */
public final class ToggleStateClickListener implements DialogInterface.OnClickListener {
    public final CreateNoteActivity activity;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (dialog == null) {
            g.a();
            throw null;
        } else {
            dialog.cancel();
            CreateNoteActivity.setArchived(this.activity, !CreateNoteActivity.isArchived(this.activity));
            CreateNoteActivity.clickSave(this.activity);
        }
    }

    public ToggleStateClickListener(CreateNoteActivity activity) {
        this.activity = activity;
    }
}
