/*
 * Lists labels as checkboxes inside an AlertDialog, with position 0 rendered as an add-label row
 * in the same layout LabelAdapter uses for its add row. A checkbox is checked when its label's id
 * is in selectedLabels, and a click sends the bound position through SelectableLabelClickListener
 * to onClickLabel. The add row's field is handled by DialogAddLabelFocusListener, which reaches
 * the dialog through getAdapter. The add row's delete and done icons go to LabelInputClickListener
 * with codes 0 and 1.
 */
package app.notes.call.text;

import androidx.appcompat.app.AlertDialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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

import unnamed.LabelInputClickListener;

public final class SelectableLabelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The label at index 0 is never shown as a checkbox, because position 0 is the add-label row.
     */
    public final List<LabelModel> labels;
    /**
     * Ids of the chosen labels. contains uses equals, so a Long id matches by value. After this
     * list changes, rows must be rebound for the checkboxes to follow.
     */
    public List<Long> selectedLabels;

    /**
     * Kept so the add row's focus listener can change this dialog's window.
     */
    public final AlertDialog dialog;
    public final Function1<Integer, Unit> onClickLabel;
    public final Function2<Integer, String, Unit> onLabelInsertClick;

    @Override
    @SuppressLint(value = "SetTextI18n")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);

        // The add row takes nothing from labels, so it is not bound here.
        if(viewType != SelectionManager.getAddLabelType() ){
            SelectableLabelAdapter.SelectableLabelViewHolder vh = (SelectableLabelAdapter.SelectableLabelViewHolder)holder;
            vh.checkBox.setText(this.labels.get(position).title);
            // The checked state is set on every bind, because a recycled checkbox keeps the state
            // of its previous label.
            vh.checkBox.setChecked(selectedLabels.contains(this.labels.get(position).id));
            // A new listener is set on each bind with the position at bind time, replacing the one
            // from the label the holder showed before.
            vh.checkBox.setOnClickListener((View.OnClickListener)(new SelectableLabelClickListener(this, position)));
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The add row uses adapter_add_new_label and label rows use adapter_selecteble_label.
        return viewType == SelectionManager.getAddLabelType()?
                (RecyclerView.ViewHolder)(new SelectableLabelAdapter.DialogAddLabelViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_add_new_label, parent, false))):
                (RecyclerView.ViewHolder)(new SelectableLabelAdapter.SelectableLabelViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_selecteble_label, parent, false)))
                ;
    }

    @Override
    public int getItemCount() {
       return labels.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the add row; every later position is a selectable label.
        return position == 0?SelectionManager.getAddLabelType(): SelectionManager.getLabelType();
    }

    public SelectableLabelAdapter(Context context, List<LabelModel> labels, List<Long> selectedLabel, AlertDialog dialog, Function1<? super Integer, Unit> onClickLabel, Function2<? super Integer, ? super String, Unit> onLabelInsertClick) {
        super();
        this.labels = labels;
        // The caller's list is stored as the same object, so changes the caller makes to it are
        // seen on the next bind.
        this.selectedLabels = selectedLabel;
        this.dialog = dialog;
        this.onClickLabel = (Function1<Integer, Unit>)onClickLabel;
        this.onLabelInsertClick = (Function2<Integer, String, Unit>)onLabelInsertClick;
    }

    public final class SelectableLabelViewHolder extends RecyclerView.ViewHolder {
        public final CheckBox checkBox;

        public SelectableLabelViewHolder(View itemView) {
            super(itemView);

            View view = itemView.findViewById(R.id.checkBoxLabel);
            this.checkBox = (CheckBox) view;
        }
    }

    public final class DialogAddLabelViewHolder extends RecyclerView.ViewHolder {

        public final ImageView deleteIcon;
        public final EditText editText;
        public final ImageView doneIcon;

        public DialogAddLabelViewHolder(View itemView) {
            super(itemView);

            View view = itemView.findViewById(R.id.imageViewDelete);
            this.deleteIcon = (ImageView)view;
            view = itemView.findViewById(R.id.editTextLabel);
            this.editText = (EditText)view;
            view = itemView.findViewById(R.id.imageViewDone);
            this.doneIcon = (ImageView)view;

            // LabelInputClickListener codes tell the icons apart: 0 for delete and 1 for done.
            editText.setOnFocusChangeListener(new DialogAddLabelFocusListener(this));
            deleteIcon.setOnClickListener(new LabelInputClickListener(0, this));
            doneIcon.setOnClickListener(new LabelInputClickListener(1, this));
        }

        // The adapter this holder belongs to.
        public final SelectableLabelAdapter getAdapter() {
            return SelectableLabelAdapter.this;
        }



    }

}
