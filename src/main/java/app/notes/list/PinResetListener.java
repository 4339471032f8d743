/*
 * Handles a click in a PIN reset dialog: it cancels the dialog, unchecks the note PIN checkbox in
 * the settings fragment, then wipes every stored PIN preference.
 */
package app.notes.list;

import android.content.DialogInterface;
import android.widget.CheckBox;

import app.notes.ui.ViewIds;
import app.notes.PinPrefs;

import com.drarimex.dailynotes.BaseApplication;

import kotlin.jvm.internal.Intrinsics;

public final class PinResetListener implements DialogInterface.OnClickListener {
    public final SettingsFragment fragment;

    public PinResetListener(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        if (dialogInterface != null) {
            dialogInterface.cancel();
        }
        // The fragment must still have its checkbox view. If the lookup returns null, the Kotlin
        // check throws before any preference is cleared.
        CheckBox checkBox = (CheckBox) this.fragment.findCachedView(ViewIds.checkBoxNotePIN);
        Intrinsics.checkExpressionValueIsNotNull(checkBox, "checkBoxNotePIN");
        checkBox.setChecked(false);
        PinPrefs pinPreference = BaseApplication.getInstance().getPinPreference();
        pinPreference.editor.clear();
        pinPreference.editor.apply();
    }
}
