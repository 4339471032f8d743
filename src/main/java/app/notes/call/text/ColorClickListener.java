/*
 * Forwards a click on a colour card to the owning ColorAdapter's onClick callback. It passes the
 * holder's current adapter position, which can be RecyclerView.NO_POSITION while a layout update
 * is pending.
 */
package app.notes.call.text;

import android.view.View;

public final class ColorClickListener implements View.OnClickListener {
    public final ColorAdapter.ColorViewHolder holder;
    @Override
    public final void onClick(View view) {
        this.holder.getAdapter().onClick.invoke(this.holder.getAdapterPosition());
    }

    public ColorClickListener(ColorAdapter.ColorViewHolder holder) {
        super();
        this.holder = holder;
    }
}
