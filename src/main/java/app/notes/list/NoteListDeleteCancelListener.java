/*
 * The button index i is never read and no state is kept, so one shared INSTANCE can be reused for
 * every dialog.
 */
package app.notes.list;

import android.content.DialogInterface;

/**
 * Stateless shared listener that cancels the dialog whichever button fired. A null dialog is
 * ignored.
 */
public final class NoteListDeleteCancelListener implements DialogInterface.OnClickListener {
    public static final NoteListDeleteCancelListener INSTANCE = new NoteListDeleteCancelListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (dialogInterface != null) {
            dialogInterface.cancel();
        }
    }
}
