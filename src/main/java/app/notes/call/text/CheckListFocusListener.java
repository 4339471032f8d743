/*
 * Shows a checklist row's close button only while the row's text field has focus.
 */
package app.notes.call.text;

import android.view.View;

public final class CheckListFocusListener implements View.OnFocusChangeListener {
    public final CheckListAdapter.CheckListViewHolder holder;
    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // GONE rather than INVISIBLE, so the hidden button takes no layout space.
        int n = View.GONE;
        if(hasFocus){
            n = View.VISIBLE;
        }
        this.holder.closeButton.setVisibility(n);

    }

    public CheckListFocusListener(CheckListAdapter.CheckListViewHolder holder) {
        super();
        this.holder = holder;
    }
}
