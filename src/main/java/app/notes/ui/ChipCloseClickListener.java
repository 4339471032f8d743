/*
 * Removes a label chip when its close icon is clicked. The chip's tag holds the label id as text,
 * which is parsed and dropped from both the activity's selected id list and its selected label
 * list, and then the chip is taken out of the chip group.
 */
package app.notes.ui;

import android.view.View;

import com.drarimex.dailynotes.CreateNoteActivity;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

public final class ChipCloseClickListener implements View.OnClickListener {
    public final Chip chip;
    public final CreateNoteActivity activity;

    @Override
    public final void onClick(View it) {
        Object tag = this.chip.getTag();

        if (CreateNoteActivity.getSelectedLabelIds(this.activity).contains(Long.parseLong(tag.toString()))) {
            // Boxing to Long selects remove(Object) rather than remove(int index), so the id value
            // itself is removed, not an element at that index.
            CreateNoteActivity.getSelectedLabelIds(this.activity).remove((Long.valueOf(Long.parseLong(tag.toString()))));
        }

        int index = CreateNoteActivity.indexOfSelectedLabel(this.activity, Long.parseLong(tag.toString()));
        // -1 means the label is not in the selected list, so removal is skipped.
        if (index != -1) {
            CreateNoteActivity.getSelectedLabels(this.activity).remove(index);
        }

        ChipGroup chipGroup = (ChipGroup) this.activity.getCachedView(ViewIds.chipGroupLabel);
        chipGroup.removeView(this.chip);
    }

    public ChipCloseClickListener(CreateNoteActivity activity, Chip chip) {
        this.activity = activity;
        this.chip = chip;
    }
}
