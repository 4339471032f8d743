/*
 * Copies each text change into the checklist adapter's item at the holder's current position,
 * storing the trimmed text and the checkbox state. It then passes the position, the edit view and
 * the untrimmed new text to the adapter's callback.
 */
package app.notes.call.text

import android.text.Editable
import android.text.TextWatcher
import app.notes.ui.IsCheckBoxEditFunction

class CheckListTextWatcher(val holder: CheckListAdapter.CheckListViewHolder) : TextWatcher {
    override fun afterTextChanged(editable: Editable?) {}

    override fun beforeTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

    override fun onTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) {
        holder.adapter.checkList[holder.adapterPosition].title=holder.editText.text.toString().trim()
        holder.adapter.checkList[holder.adapterPosition].status=holder.checkBox.isChecked
        (holder.adapter.onClick as
                IsCheckBoxEditFunction)
                .invoke(holder.adapterPosition, holder.editText, sequence.toString())
    }
}
