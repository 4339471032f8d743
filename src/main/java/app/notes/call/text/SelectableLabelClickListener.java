/*
 * Reports a click on a selectable label's checkbox by passing the position fixed at bind time to
 * the adapter's onClickLabel callback.
 */
package app.notes.call.text;

import android.view.View;

public final class SelectableLabelClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View it) {
        adapter.onClickLabel.invoke(position);
    }

    public SelectableLabelClickListener(SelectableLabelAdapter adapter, int position){
        this.adapter = adapter;
        this.position = position;
    }

    public final SelectableLabelAdapter adapter;
    /**
     * Set once at bind time and not read again from the holder, so it is the position the row had
     * when it was last bound.
     */
    public final int position;

}
