/*
 * Handles focus on the add-label field inside the dialog's label list. On focus it turns the
 * delete icon 45 degrees, shows the done icon, calls AppHelpers.showKeyboard and adjusts the
 * dialog window so the soft keyboard can appear. On losing focus it clears the field's focus.
 */
package app.notes.call.text;

import app.util.AppHelpers;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public final class DialogAddLabelFocusListener implements View.OnFocusChangeListener {
    public final SelectableLabelAdapter.DialogAddLabelViewHolder holder;
    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if(hasFocus){
            holder.deleteIcon.setRotation(45.0F);
            holder.doneIcon.setVisibility(View.VISIBLE);
            AppHelpers.showKeyboard(holder.editText);
            Window window = holder.getAdapter().dialog.getWindow();
            // getWindow is null-checked each time, and the window is left alone when it is null.
            if(window != null){
                // FLAG_NOT_FOCUSABLE and FLAG_ALT_FOCUSABLE_IM would keep the window from taking
                // focus and from working with the input method, so both are cleared for the
                // EditText to receive typing.
                window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            }

            window = holder.getAdapter().dialog.getWindow();
            if(window != null){
                // SOFT_INPUT_STATE_ALWAYS_VISIBLE asks for the keyboard whenever the dialog window
                // gains focus.
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            }
        }else{
            holder.editText.clearFocus();
        }

    }

    public DialogAddLabelFocusListener(SelectableLabelAdapter.DialogAddLabelViewHolder holder){
        this.holder = holder;
    }
}
