/*
 * Click listener that routes a view click to the PIN backup screen's back-press handling, so that
 * view acts as a Back button.
 */
package app.notes.ui;

import android.view.View;

import com.drarimex.dailynotes.PinBackUPActivity;

public final class BackPressClickListener implements View.OnClickListener {
    public final PinBackUPActivity activity;

    public BackPressClickListener(PinBackUPActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
