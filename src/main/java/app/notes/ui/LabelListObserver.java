/*
 * Reaches a CreateNoteActivity through owner.owner.activity. Each emitted label list is copied
 * into that activity's labels list, a blank LabelModel is placed first, and the activity's label
 * adapter, if one exists, is told to redraw. Because the list object itself is kept, the adapter
 * needs no new data reference.
 */
package app.notes.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.drarimex.dailynotes.CreateNoteActivity;

import java.util.List;

import app.notes.model.LabelModel;
import d.b.b.Intrinsics;

/**
 * Rebuilds CreateNoteActivity's label list every time the observed LiveData emits.
 */
public final class LabelListObserver<T> implements androidx.lifecycle.Observer {
    public final LiveDataObserverRunnable owner;

    public LabelListObserver(LiveDataObserverRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onChanged(Object value) {
        List labels = (List) value;
        // The list is cleared and refilled in place, so the adapter keeps pointing at the same
        // list object.
        CreateNoteActivity.getLabels(this.owner.owner.activity).clear();
        List currentLabels = CreateNoteActivity.getLabels(this.owner.owner.activity);
        // A null emission throws only after the clear, leaving the list empty.
        if (labels == null) {
            Intrinsics.a();
            throw null;
        }
        currentLabels.addAll(labels);
        // Empty entry kept at the top of the list.
        CreateNoteActivity.getLabels(this.owner.owner.activity).add(0, new LabelModel(null, "", 1));
        // A missing adapter skips only the notify. The labels list is still updated.
        if (CreateNoteActivity.getLabelAdapter(this.owner.owner.activity) != null) {
            RecyclerView.Adapter adapter = CreateNoteActivity.getLabelAdapter(this.owner.owner.activity);
            if (adapter == null) {
                Intrinsics.a();
                throw null;
            }

            // Signals a whole-list change rather than item-level updates.
            adapter.notifyDataSetChanged();
        }
    }
}
