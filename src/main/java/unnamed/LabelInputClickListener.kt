/*
 * Handles clicks on the add-label row of SelectableLabelAdapter's dialog. The rotation of
 * deleteIcon serves as the row's state: 45 means open and 0 means closed. Action 0 toggles between
 * the two, and action 1 submits the trimmed text and returns the row to closed.
 */
package unnamed

import app.util.AppHelpers
import android.view.View
import app.notes.call.text.SelectableLabelAdapter.DialogAddLabelViewHolder

class LabelInputClickListener(val action: Int, val target : Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                    val dialogAddLabelViewHolder = target as DialogAddLabelViewHolder
                    // Closing hides the keyboard and the done icon and drops focus; opening only
                    // rotates the icon.
                    if (dialogAddLabelViewHolder.deleteIcon.rotation == 45F) {
                        dialogAddLabelViewHolder.deleteIcon.rotation = 0F
                        AppHelpers.hideKeyboard(dialogAddLabelViewHolder.editText)
                        dialogAddLabelViewHolder.doneIcon.visibility = View.GONE
                        dialogAddLabelViewHolder.editText.clearFocus()
                    } else dialogAddLabelViewHolder.deleteIcon.rotation = 45F

            }

            1 -> {
                val dialogAddLabelViewHolder = target as DialogAddLabelViewHolder
                val query = dialogAddLabelViewHolder.editText.text.toString()
                // Blank input such as "   " is ignored, and the row is left as it was.
                if (query.trim().isNotEmpty()) {
                    dialogAddLabelViewHolder.adapter.onLabelInsertClick(
                        dialogAddLabelViewHolder.adapterPosition,
                        query.trim()
                    )
                    dialogAddLabelViewHolder.editText.setText("")
                    // These resets leave the row in the same closed state that action 0 produces.
                    dialogAddLabelViewHolder.deleteIcon.rotation = 0F
                    dialogAddLabelViewHolder.doneIcon.visibility = View.GONE
                    dialogAddLabelViewHolder.editText.clearFocus()
                }
            }
            else ->{
                // Only actions 0 and 1 are handled; any other value throws.
                throw KotlinNullPointerException()
            }
        }
    }
}
