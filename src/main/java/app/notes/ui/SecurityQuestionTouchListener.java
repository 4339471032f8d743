/*
 * Touch listener on the security question field that treats a finger lift over the field's
 * right-hand drawable as a tap on it and opens the question dialog, leaving other touches to the
 * field.
 */
package app.notes.ui;

import android.view.MotionEvent;
import android.view.View;

import com.drarimex.dailynotes.PinBackUPActivity;
import com.google.android.material.textfield.TextInputEditText;

import d.b.b.Intrinsics;

public final class SecurityQuestionTouchListener implements View.OnTouchListener {
    public final PinBackUPActivity activity;

    public SecurityQuestionTouchListener(PinBackUPActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // A null view or a null event ends in a throw.
        if (view != null) {
            if (event != null) {
                boolean handled;
                // Other actions return false, so the field still handles
                // them.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Index 2 of the compound drawables is the right-hand one.
                    if (event.getRawX() >= (float)(((TextInputEditText)this.activity.findViewById(ViewIds.editTextQuestion)).getRight() - ((TextInputEditText)this.activity.findViewById(ViewIds.editTextQuestion)).getCompoundDrawables()[2].getBounds().width())) {
                        // The hit test compares getRawX with the field's getRight minus the
                        // drawable's width; e.g. right 1000 and width 64 make any x of 936 or more
                        // a hit.
                        this.activity.showQuestionDialog();
                        handled = true;
                    } else {
                        handled = false;
                    }
                } else {
                    handled = false;
                }

                // Returning true consumes the lift, so the field does not also process it.
                return handled;
            } else {
                Intrinsics.a("event");
                throw null;
            }
        } else {
            Intrinsics.a("v");
            throw null;
        }
    }
}
