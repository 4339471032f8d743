/*
 * Click handler for one row of the label list, working on an AddLabelViewHolder. Action 0 toggles
 * the row between an open state, with the delete icon turned 45 degrees, and a closed one. Action
 * 1 saves the typed label through the holder's adapter and returns the row to that closed state.
 */
package unnamed

import app.util.AppHelpers
import android.view.View
import app.notes.call.text.LabelAdapter.AddLabelViewHolder

/**
 * action picks the handler. target must be an AddLabelViewHolder, otherwise the cast throws
 * ClassCastException.
 */
class AddLabelClickListener(val action: Int, val target: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                val addLabelViewHolder = target as AddLabelViewHolder
                // The icon's rotation is the only open or closed state this handler reads, so the
                // comparison has to match the exact 45F it writes.
                if (addLabelViewHolder.deleteIcon.rotation == 45F) {
                    addLabelViewHolder.deleteIcon.rotation = 0F
                    AppHelpers.hideKeyboard(addLabelViewHolder.editText)
                    addLabelViewHolder.doneIcon.visibility = View.GONE
                    addLabelViewHolder.editText.clearFocus()
                } else addLabelViewHolder.deleteIcon.rotation = 45F

            }

            1 -> {
                val addLabelViewHolder = target as AddLabelViewHolder
                val query = addLabelViewHolder.editText.text.toString()
                // Whitespace-only input is ignored. onSave gets editText's text read again after
                // D.a, trimmed.
                if (query.trim().isNotEmpty()) {
                    AppHelpers.hideKeyboard(addLabelViewHolder.editText)
                    // adapterPosition tells the adapter which row saved. The resets after it match
                    // the closing branch of action 0, except that focus is not cleared here.
                    addLabelViewHolder.adapter.onSave(addLabelViewHolder.adapterPosition, addLabelViewHolder.editText.text.toString().trim())
                    addLabelViewHolder.editText.setText("")
                    addLabelViewHolder.deleteIcon.rotation = 0F
                    addLabelViewHolder.doneIcon.visibility = View.GONE
                }
            }

            else -> {
                throw KotlinNullPointerException()
            }
        }
    }
}
