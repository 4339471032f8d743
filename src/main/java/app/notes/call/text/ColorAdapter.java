/*
 * Shows a palette of colours as clickable cards and marks the selected one with a check image.
 * Each card is painted with the colour int at its position. A click goes through
 * ColorClickListener to the onClick callback with the card's adapter position. setSelectedColor
 * stores a new colour and rebinds every card, so the check moves from the old card to the new one.
 */
package app.notes.call.text;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.drarimex.dailynotes.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ColorAdapter extends RecyclerView.Adapter {
    /**
     * Colour ints compared by value with selectedColor; if one value appears twice, both cards
     * show the check.
     */
    public final int[] colorList;
    /**
     * Holds a colour value, not a position, so a value that is not in colorList leaves every check
     * hidden.
     */
    public int selectedColor;

    public final Function1<Integer, Unit> onClick;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ColorViewHolder viewHolder = (ColorViewHolder)holder;
        viewHolder.cardView.setCardBackgroundColor(this.colorList[position]);

        // Both branches set the visibility, since a recycled holder may still show the check from
        // another card.
        if(selectedColor == colorList[position]){
            viewHolder.getCheckImage().setVisibility(View.VISIBLE);
        }else{
            viewHolder.getCheckImage().setVisibility(View.GONE);

        }
    }



    public final void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
        // Every card is rebound because only the colour is stored, not the positions of the old
        // and new selection.
        this.notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false applies the XML layout params and leaves adding
        // the view to RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_color, parent, false);
        return (RecyclerView.ViewHolder)(new ColorViewHolder(view));

    }

    @Override
    public int getItemCount() {
        return this.colorList.length;
    }

    public ColorAdapter(Context context, int[] colorList, int selectedColor, Function1<? super Integer, Unit> onClick) {
        super();
        this.colorList = colorList;
        this.selectedColor = selectedColor;
        this.onClick = (Function1<Integer, Unit>)onClick;
    }

    public final class ColorViewHolder extends RecyclerView.ViewHolder {
        public final CardView cardView;
        public final ImageView checkImage;

        public final ImageView getCheckImage() {
            return checkImage;
        }

        // The adapter this holder belongs to.
        public final ColorAdapter getAdapter() {
            return ColorAdapter.this;
        }

        public ColorViewHolder(View itemView) {
            super(itemView);
            View view = itemView.findViewById(R.id.cardViewColor);
            this.cardView = (CardView)view;
            view = itemView.findViewById(R.id.imageViewCheckColor);
            this.checkImage = (ImageView)view;
            // The listener holds the holder and reads its position only at click time.
            cardView.setOnClickListener((View.OnClickListener)(new ColorClickListener(this)));
        }
    }
}
