/*
 * Binds a list of CheckListModel entries to editable checklist rows, inflating one
 * adapter_checklist_add_item layout per entry. Each row's look follows its entry: a true status
 * checks the box, strikes the text through and greys it, and an empty title gives an empty,
 * focused field with the close button shown. Each view holder wires its field to a
 * CheckListTextWatcher and a CheckListFocusListener, and its checkbox and close button to
 * NoteItemClickListener with codes 0 and 1. The list passed in is kept as the same object and read
 * on every bind, so the item count and contents follow it.
 */
package app.notes.call.text;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.notes.dialog.CheckListCallbacks;
import app.notes.model.CheckListModel;

import com.drarimex.dailynotes.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import unnamed.NoteItemClickListener;

public final class CheckListAdapter extends RecyclerView.Adapter implements CheckListCallbacks.CheckListListener {

    public final Context context;
    /**
     * Row position equals the index in this list, and getItemCount returns its size.
     */
    public final List<CheckListModel> checkList;
    public final Function3<Integer, EditText, String, Unit> onClick;
    public final Function1<Integer, Unit> onRemove;


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CheckListAdapter.CheckListViewHolder h = (CheckListViewHolder)holder;
        // status is a Boolean object that the if below unboxes, so a null status throws
        // NullPointerException.
        Boolean status = this.checkList.get(position).status;
        Context context;
        int colorId;
        // Both branches set the checkbox, the strike-through and the colour explicitly, because a
        // recycled holder still shows the state of the row it last displayed.
        if(status){
            h.checkBox.setChecked(true);
            // OR adds only the strike-through bit and keeps the other paint flags; the else branch
            // clears just that bit with AND NOT.
            h.editText.setPaintFlags(h.editText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            context = this.context;
            colorId = R.color.colorDarkGray;
        }else {
            h.checkBox.setChecked(false);
            h.editText.setPaintFlags(h.editText.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
            context = this.context;
            colorId = R.color.colorChipText;
        }

        h.editText.setTextColor(ContextCompat.getColor(context, colorId));

        // Intrinsics.areEqual is null-safe, so a null title is not equal to "" and takes the else
        // branch.
        if(Intrinsics.areEqual(this.checkList.get(position).title, "")){
            h.editText.setText("");
            // An empty title marks an item with no text yet, so its field takes focus and the
            // close button is shown at once.
            h.editText.requestFocus();
            h.closeButton.setVisibility(View.VISIBLE);

        }else{
            // Focus is cleared before the text is set, so a row reused from an empty item does not
            // keep the focus it asked for.
            h.closeButton.setVisibility(View.GONE);
            h.editText.clearFocus();
            h.editText.setText(this.checkList.get(position).title);
        }


    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        CheckListViewHolder h = (CheckListViewHolder)holder;
        // As in onBindViewHolder, only a row whose title is empty asks for focus as it attaches.
        if(h.editText.getText().length() == 0){
            h.editText.requestFocus();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false applies the XML layout params and leaves adding
        // the view to RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_checklist_add_item, parent, false);
        return (RecyclerView.ViewHolder)(new CheckListViewHolder(view));
    }

    @Override
    public int getItemCount() {
        return this.checkList.size();
    }

    /**
     * Paints the row background transparent, undoing highlight.
     */
    public void clearHighlight(CheckListViewHolder holder) {
        holder.itemView.setBackgroundColor(Color.TRANSPARENT);
    }

    public void highlight(CheckListViewHolder holder) {
        holder.itemView.setBackgroundColor(Color.WHITE);
    }

    /**
     * The wildcard-typed callbacks are cast to the fields' exact types; because generics are
     * erased, the cast makes no runtime check.
     */
    public CheckListAdapter(Context context, List<CheckListModel> checkList, Function3<? super Integer, ? super EditText, ? super String, Unit> onClick, Function1<? super Integer, Unit> onRemove) {
        super();
        this.context = context;
        this.checkList = checkList;
        this.onClick = (Function3<Integer, EditText, String, Unit>)onClick;
        this.onRemove = (Function1<Integer, Unit>)onRemove;
    }

    public final class CheckListViewHolder extends RecyclerView.ViewHolder {
        public final CheckBox checkBox;
        public final EditText editText;
        public final ImageView closeButton;
        /**
         * Listeners built with the holder reach the adapter through this field.
         */
        public final CheckListAdapter adapter = CheckListAdapter.this;

        public CheckListViewHolder(View itemView) {
            super(itemView);
            View view = itemView.findViewById(R.id.imageViewDrag);
            ImageView dragIcon = (ImageView)view;
            view = itemView.findViewById(R.id.checkboxCheckList);
            this.checkBox = (CheckBox)view;
            view = itemView.findViewById(R.id.editTextAddItem);
            this.editText = (EditText)view;
            view = itemView.findViewById(R.id.imageViewClose);
            this.closeButton = (ImageView)view;

            // Each listener is given the holder rather than a position, so it stays with this row
            // view across rebinds.
            this.editText.addTextChangedListener(new CheckListTextWatcher(this));
            this.editText.setOnFocusChangeListener((View.OnFocusChangeListener)(new CheckListFocusListener(this)));
            // One listener class serves both the checkbox and the close button; code 0 or 1 tells
            // them apart.
            this.checkBox.setOnClickListener((View.OnClickListener)(new NoteItemClickListener(0, this)));
            this.closeButton.setOnClickListener((View.OnClickListener)(new NoteItemClickListener(1, this)));
        }
    }
}
