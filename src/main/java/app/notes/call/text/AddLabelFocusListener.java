/*
 * Reacts to focus changes on the add-label row's text field. Gaining focus turns the delete icon
 * 45 degrees, shows the done icon and calls AppHelpers.showKeyboard on the field, while losing
 * focus clears the field's focus.
 */
package app.notes.call.text;

import app.util.AppHelpers;

import android.view.View;

public final class AddLabelFocusListener implements View.OnFocusChangeListener {
    public final LabelAdapter.AddLabelViewHolder holder;
    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if(hasFocus){
            holder.getDeleteIcon().setRotation(45.0F);
            holder.getDoneIcon().setVisibility(View.VISIBLE);
            AppHelpers.showKeyboard(holder.getEditText());
        }else{
            holder.getEditText().clearFocus();
        }
    }

    public AddLabelFocusListener(LabelAdapter.AddLabelViewHolder holder){
        this.holder = holder;
    }
}
