/*
 * Lists labels for editing. Position 0 is always the add-label row and every later position is an
 * existing label row. Only the row at selectedPosition is editable: its field is enabled and
 * focused, and its icons switch to delete and check, while other rows are disabled and show label
 * and edit icons. Label rows send clicks to ItemEditClickListener and the add row sends them to
 * AddLabelClickListener, each with code 0 or 1. Focus changes go to LabelItemFocusListener and
 * AddLabelFocusListener, and both holders keep an adapter field pointing back here.
 */
package app.notes.call.text;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.notes.dialog.SelectionManager;
import app.notes.model.LabelModel;

import com.drarimex.dailynotes.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import unnamed.AddLabelClickListener;
import unnamed.ItemEditClickListener;

public final class LabelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * labels.get(0) is never shown, because position 0 is the add-label row; the label at index i
     * appears at position i.
     */
    public final List<LabelModel> labels;
    public final Function1<Integer, Unit> onDelete;
    public final Function2<Integer, String, Unit> onSave;
    /**
     * -1 matches no position, so every label row is bound read-only until a row is selected.
     */
    public int selectedPosition;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The add row uses adapter_add_new_label and label rows use adapter_check_list.
        return viewType == SelectionManager.getAddLabelType()?
                new AddLabelViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_add_new_label, parent, false)):
                new LabelItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_check_list, parent, false))
                ;
    }

    @Override
    public int getItemCount() {
        return this.labels.size();
    }

    @Override
    public int getItemViewType(int position) {
        // With 4 labels, for example, position 0 is the add row and positions 1 to 3 are label
        // rows.
        return position == 0?SelectionManager.getAddLabelType(): SelectionManager.getLabelType();
    }


    @Override
    @SuppressLint(value = "SetTextI18n")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        // The add-label row takes no data from labels, so binding leaves it as its listeners last
        // set it.
        if(viewType != SelectionManager.getAddLabelType() ){
            LabelAdapter.LabelItemViewHolder vh = (LabelAdapter.LabelItemViewHolder)holder;
            vh.editText.setText(this.labels.get(position).title);
            // Both branches set clickability, icons and the enabled state, because a recycled
            // holder may carry the edit look of another row.
            if(selectedPosition != position){
                vh.deleteIcon.setClickable(false);
                vh.deleteIcon.setFocusable(false);
                vh.deleteIcon.setImageResource(R.drawable.ic_label_black_24dp);
                vh.doneIcon.setImageResource(R.drawable.edit);
                // The field is disabled and then loses focus, so an unselected row cannot stay in
                // edit mode.
                vh.editText.setEnabled(false);
                vh.editText.clearFocus();
            }else {
                vh.deleteIcon.setClickable(true);
                vh.deleteIcon.setFocusable(true);
                vh.editText.setEnabled(true);
                // Focus is asked for once the field is enabled, since a disabled field refuses it.
                vh.editText.requestFocus();
                vh.deleteIcon.setImageResource(R.drawable.ic_delete);
                vh.doneIcon.setImageResource(R.drawable.ic_check_24dp);
                // Puts the cursor after the last character: for a title "Work" the selection index
                // is 4.
                vh.editText.setSelection(this.labels.get(position).title.length());
            }

        }

    }

    public LabelAdapter(Context context, List<LabelModel> labels, Function1<? super Integer, Unit> onClick, Function1<? super Integer, Unit> onDelete, Function2<? super Integer, ? super String, Unit> onSave) {
        super();
        this.labels = labels;
        this.onDelete = (Function1<Integer, Unit>)onDelete;
        this.onSave = (Function2<Integer, String, Unit>)onSave;
        // Starts with no row in edit mode.
        this.selectedPosition = -1;
    }

    // Rebinds every row, so both the old and the new selected row are redrawn.
    public final void refreshItem(int position) {
        notifyDataSetChanged();
    }

    public final class LabelItemViewHolder extends RecyclerView.ViewHolder {

        /**
         * Listeners built with the holder reach the adapter through this field.
         */
        public final LabelAdapter adapter = LabelAdapter.this;
        public final ImageView deleteIcon;
        public final EditText editText;
        public final ImageView doneIcon;

        public LabelItemViewHolder( View itemView) {
            super(itemView);

            View view = itemView.findViewById(R.id.imageViewDelete);
            this.deleteIcon = (ImageView)view;
            view = itemView.findViewById(R.id.editTextLabel);
            this.editText = (EditText)view;
            view = itemView.findViewById(R.id.imageViewDone);
            this.doneIcon = (ImageView)view;

            // Listeners are built with the holder, so they stay with this row view across rebinds.
            editText.setOnFocusChangeListener(new LabelItemFocusListener(this));
            // ItemEditClickListener codes tell the icons apart: 0 for delete and 1 for done.
            deleteIcon.setOnClickListener(new ItemEditClickListener(0, this));
            doneIcon.setOnClickListener(new ItemEditClickListener(1, this));
        }


    }

    public final class AddLabelViewHolder extends RecyclerView.ViewHolder {

        public final LabelAdapter adapter = LabelAdapter.this;
        public final ImageView deleteIcon;
        public final EditText editText;
        public final ImageView doneIcon;

        public AddLabelViewHolder(View itemView) {
            super(itemView);

            View view = itemView.findViewById(R.id.imageViewDelete);
            this.deleteIcon = (ImageView)view;
            view = itemView.findViewById(R.id.editTextLabel);
            this.editText = (EditText)view;
            view = itemView.findViewById(R.id.imageViewDone);
            this.doneIcon = (ImageView)view;

            // AddLabelClickListener codes tell the icons apart: 0 for delete and 1 for done.
            editText.setOnFocusChangeListener(new AddLabelFocusListener(this));
            deleteIcon.setOnClickListener(new AddLabelClickListener(0, this));
            doneIcon.setOnClickListener(new AddLabelClickListener(1, this));
        }

        public final ImageView getDeleteIcon() {
            return this.deleteIcon;
        }

        public final EditText getEditText() {
            return this.editText;
        }

        public final ImageView getDoneIcon() {
            return this.doneIcon;
        }


    }

}
