/*
 * Returns a label row to its read-only look when its field loses focus: the label and edit icons
 * come back and the field is disabled. Gaining focus only calls AppHelpers.showKeyboard on the
 * field.
 */
package app.notes.call.text;

import app.util.AppHelpers;

import android.view.View;

import com.drarimex.dailynotes.R;

public final class LabelItemFocusListener implements View.OnFocusChangeListener {
    public final LabelAdapter.LabelItemViewHolder holder;
    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if(!hasFocus){
            // These steps match what LabelAdapter.onBindViewHolder does for rows other than
            // selectedPosition; the adapter's selectedPosition is left as it is.
            holder.deleteIcon.setImageResource(R.drawable.ic_label_black_24dp);
            holder.doneIcon.setImageResource(R.drawable.edit);
            holder.editText.setEnabled(false);
            holder.editText.clearFocus();
        }else{
            AppHelpers.showKeyboard(holder.editText);
        }
    }

    public LabelItemFocusListener(LabelAdapter.LabelItemViewHolder holder){
        this.holder = holder;
    }
}
