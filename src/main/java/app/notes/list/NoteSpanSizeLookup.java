/*
 * Tells the note list grid how many spans each position takes, based on the view type that
 * NoteListFragment's adapter reports for it.
 */
package app.notes.list;

import androidx.recyclerview.widget.GridLayoutManager;

import app.notes.dialog.SelectionManager;
import app.notes.adapter.NoteAdapter;

public final class NoteSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final NoteListFragment fragment;

    public NoteSpanSizeLookup(NoteListFragment noteListFragment) {
        this.fragment = noteListFragment;
    }

    @Override
    public int getSpanSize(int i) {
        NoteAdapter adapter = NoteListFragment.getAdapter(this.fragment);
        Integer viewType = adapter != null ? Integer.valueOf(adapter.getItemViewType(i)) : null;
        // Header rows span 1 and label rows span 2. Any other type, or a missing adapter, gives 0.
        // For example, a position reported as the header type returns 1.
        if (viewType == null || viewType.intValue() != SelectionManager.getHeaderType()) {
            if (viewType != null) {
                if (viewType.intValue() == SelectionManager.getLabelType()) {
                    return 2;
                }
            }
            return 0;
        }
        return 1;
    }
}
