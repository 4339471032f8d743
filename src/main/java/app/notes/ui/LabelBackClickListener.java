/*
 * Click handler, bound to one LabelActivity at construction, that routes a view click into that
 * activity's back handling. The clicked view is ignored.
 */
package app.notes.ui;

import android.view.View;

import com.drarimex.dailynotes.LabelActivity;

/**
 * Makes a click behave like the system back key by calling the activity's onBackPressed.
 */
public final class LabelBackClickListener implements View.OnClickListener {
    public final LabelActivity activity;

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }

    public LabelBackClickListener(LabelActivity labelActivity) {
        this.activity = labelActivity;
    }
}
