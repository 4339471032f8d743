/*
 * Handles clicks on a row of LabelAdapter, where action 0 deletes the row and action 1 toggles
 * editing. The adapter's selectedPosition holds the single row in edit mode, or -1 when none is.
 * Each branch compares it with the holder's adapterPosition, so the click's effect depends on
 * whether this row is the one being edited. Action 1 sets or clears selectedPosition, updates the
 * icons and the EditText state, and then calls refreshItem.
 */
package unnamed

import android.view.View
import app.notes.call.text.LabelAdapter.LabelItemViewHolder
import com.drarimex.dailynotes.R

class ItemEditClickListener(val action: Int, val target: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                val labelItemViewHolder = target as LabelItemViewHolder
                // This acts only on the row being edited. On row 0 it clears the text instead of
                // calling adapter.onDelete.
                if (labelItemViewHolder.adapter.selectedPosition == labelItemViewHolder.adapterPosition) {
                    if (labelItemViewHolder.adapterPosition == 0) labelItemViewHolder.editText.text.clear()
                    else labelItemViewHolder.adapter.onDelete(labelItemViewHolder.adapterPosition)
                }
            }

            1 -> {
                val labelItemViewHolder = target as LabelItemViewHolder
                if (labelItemViewHolder.adapter.selectedPosition == labelItemViewHolder.adapterPosition) {
                    // The saved title is trimmed first, so "  Work " is saved as "Work".
                    labelItemViewHolder.adapter.onSave(
                        labelItemViewHolder.adapterPosition,
                        labelItemViewHolder.editText.text.toString().trim()
                    )
                    labelItemViewHolder.deleteIcon.setImageResource(R.drawable.ic_label_black_24dp)
                    labelItemViewHolder.doneIcon.setImageResource(R.drawable.edit)
                    labelItemViewHolder.deleteIcon.isClickable = false
                    labelItemViewHolder.deleteIcon.isFocusable = false
                    labelItemViewHolder.editText.isEnabled = false
                    labelItemViewHolder.editText.clearFocus()
                    // After saving, the field is reloaded from adapter.labels, so it shows what
                    // the adapter holds at this position, not the raw input.
                    labelItemViewHolder.editText.setText(labelItemViewHolder.adapter.labels[labelItemViewHolder.adapterPosition].title)
                    // -1 marks that no row is in edit mode.
                    labelItemViewHolder.adapter.selectedPosition = -1
                } else {
                    // Entering edit mode changes only this row's views and the shared
                    // selectedPosition.
                    labelItemViewHolder.adapter.selectedPosition = labelItemViewHolder.adapterPosition
                    labelItemViewHolder.deleteIcon.isClickable = true
                    labelItemViewHolder.deleteIcon.isFocusable = true
                    labelItemViewHolder.editText.isEnabled = true
                    labelItemViewHolder.deleteIcon.setImageResource(R.drawable.ic_delete)
                    labelItemViewHolder.doneIcon.setImageResource(R.drawable.ic_check_24dp)
                }
                // refreshItem gets the updated selectedPosition, which is -1 right after a save.
                labelItemViewHolder.adapter.refreshItem(labelItemViewHolder.adapter.selectedPosition)
            }
            else -> {
                // Only actions 0 and 1 are handled; any other value throws.
                throw KotlinNullPointerException()
            }
        }
    }
}
