/*
 * Forwards a click on the back control to the activity's onBackPressed, so it behaves the same as
 * the system back action.
 */
package app.notes.ui;

import android.view.View;

import com.drarimex.dailynotes.CreateNoteActivity;

public final class BackClickListener implements View.OnClickListener {
    public final CreateNoteActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }

    public BackClickListener(CreateNoteActivity activity) {
        this.activity = activity;
    }
}
