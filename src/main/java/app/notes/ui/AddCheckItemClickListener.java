/*
 * Appends a blank checklist entry to the activity's checklist when clicked. It then tells the
 * checklist adapter about the new row and hides the add-item row.
 */
package app.notes.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.drarimex.dailynotes.CreateNoteActivity;

import app.notes.model.CheckListModel;
import d.b.b.g;

public final class AddCheckItemClickListener implements View.OnClickListener {
    public final CreateNoteActivity activity;

    @Override
    public final void onClick(View view) {
        // The entry must be in the list before the position below is computed, so that size() - 1
        // points at it.
        CreateNoteActivity.getCheckListItems(this.activity).add(new CheckListModel(null, "", false, null, 9));
        RecyclerView.Adapter adapter = CreateNoteActivity.getCheckListAdapter(this.activity);
        // Example: a list of 3 items grows to 4, and the new entry sits at position 3.
        int position = CreateNoteActivity.getCheckListItems(this.activity).size() - 1;
        // notify the adapter of the one item appended at the end
        adapter.notifyItemRangeInserted(position, 1);

        LinearLayout layout = (LinearLayout) this.activity.getCachedView(ViewIds.linearLayoutAddItem);
        g.a(layout, "linearLayoutAddItem");
        // Hides the add-item row after an item is added.
        layout.setVisibility(View.GONE);
    }

    public AddCheckItemClickListener(CreateNoteActivity activity) {
        this.activity = activity;
    }
}
