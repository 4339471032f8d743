/*
 * PIN entry screen. onCreate reads extras for the note flag, note id, unlock action, forgot-pin
 * flag and master flag, then hides parts of the layout depending on whether the relevant stored
 * PIN is empty. Entry goes to a PinLockView with PinEntryListener attached, and the static
 * accessors expose this screen's state to other classes. Back resets an entered PIN when
 * forgotPinShown is set, and otherwise closes the screen.
 */
package com.drarimex.dailynotes;

import app.util.AppHelpers;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.notes.PinPrefs;
import app.notes.ui.PinEntryListener;
import app.notes.ui.ViewIds;

import com.andrognito.pinlockview.IndicatorDots;
import com.andrognito.pinlockview.PinLockView;

import java.util.HashMap;

import d.b.b.Intrinsics;

import unnamed.PinScreenClickListener;

public final class PinActivity extends AppCompatActivity {

    public boolean note;
    public String unlockAction = "";
    public String enteredPin = "";
    /**
     * -1 means no note id; the same default is used when reading the "id" extra.
     */
    public long noteId = -1L;
    public boolean forgotPin;
    /**
     * Set when the stored PIN being checked is empty; in that case the forgot-pin link is hidden.
     */
    public boolean forgotPinShown;
    public boolean master;

    /**
     * One listener is created with the activity and attached to the PinLockView in onCreate.
     */
    public final PinEntryListener pinListener = new PinEntryListener(this);



    @Override
    public void onBackPressed() {
        BackPressTracker.onBackPressed();
        // Back resets the entry only when forgotPinShown is true and some PIN has been entered.
        // The prompt returns to enter_pin, the dots clear, enteredPin empties and the screen stays
        // open; otherwise the activity finishes.
        if (this.forgotPinShown && !Intrinsics.areEqual(this.enteredPin, "")) {
            TextView enterPinView = (TextView) this.findCachedView(ViewIds.textViewEnterPin);
            if (enterPinView == null) {
                Intrinsics.a();
                throw null;
            } else {
                enterPinView.setText(this.getString(R.string.enter_pin));
                ((PinLockView) this.findCachedView(ViewIds.pinLockView)).resetPinLockView();
                this.enteredPin = "";
            }
        } else {
            this.finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_pin);
        Intent intent = this.getIntent();
        Intrinsics.a(intent, "intent");
        // With no extras, every field keeps its default, nothing is hidden, and the listeners
        // below are still attached.
        if (intent.getExtras() != null) {
            this.note = this.getIntent().getBooleanExtra("isNote", false);
            this.noteId = this.getIntent().getLongExtra("id", -1L);
            // getStringExtra gives null when "unlock" is absent, and that value goes to the check
            // on the next line before being stored.
            String unlock = this.getIntent().getStringExtra("unlock");
            Intrinsics.a(unlock, "intent.getStringExtra(\"unlock\")");
            this.unlockAction = unlock;
            this.forgotPin = this.getIntent().getBooleanExtra("isForgot", false);
            this.master = this.getIntent().getBooleanExtra("isMaster", false);
            if (this.master) {
                PinPrefs pinPrefs = BaseApplication.getInstance().getPinPreference();
                // The master PIN is read straight from the prefs under masterPinKey with a default
                // of "". Both no entry and an empty value count as unset.
                if (Intrinsics.areEqual(String.valueOf(pinPrefs.prefs.getString(pinPrefs.masterPinKey, "")), "")) {
                    this.forgotPinShown = true;
                    TextView forgotPinView = (TextView) this.findCachedView(ViewIds.textViewForgotPin);
                    Intrinsics.a(forgotPinView, "textViewForgotPin");
                    AppHelpers.hideView(forgotPinView);
                }
            } else {
                // Outside master mode, the "or" text and the figure are always hidden. The note
                // PIN then decides whether the forgot-pin link stays visible.
                TextView orView = (TextView) this.findCachedView(ViewIds.textViewOr);
                Intrinsics.a(orView, "textViewOr");
                AppHelpers.hideView(orView);
                ImageView figureView = (ImageView) this.findCachedView(ViewIds.imageViewFigure);
                Intrinsics.a(figureView, "imageViewFigure");
                AppHelpers.hideView(figureView);
                if (Intrinsics.areEqual(BaseApplication.getInstance().getPinPreference().getNotePin(), "")) {
                    TextView forgotPinView = (TextView) this.findCachedView(ViewIds.textViewForgotPin);
                    Intrinsics.a(forgotPinView, "textViewForgotPin");
                    AppHelpers.hideView(forgotPinView);
                    this.forgotPinShown = true;
                }
            }
        }

        ((PinLockView) this.findCachedView(ViewIds.pinLockView)).attachIndicatorDots((IndicatorDots) this.findCachedView(ViewIds.indicatorDots));
        ((PinLockView) this.findCachedView(ViewIds.pinLockView)).setPinLockListener(this.pinListener);
        ((TextView) this.findCachedView(ViewIds.textViewForgotPin)).setOnClickListener(new PinScreenClickListener(0, this));
        ((ImageView) this.findCachedView(ViewIds.imageViewClose)).setOnClickListener(new PinScreenClickListener(1, this));
    }

    public static final long getNoteId(PinActivity instance) {
        return instance.noteId;
    }

    /**
     * The only writer among these static accessors; the rest only read the fields.
     */
    public static final void setEnteredPin(PinActivity instance, String pin) {
        instance.enteredPin = pin;
    }

    public static final String getEnteredPin(PinActivity instance) {
        return instance.enteredPin;
    }

    public static final boolean isNote(PinActivity instance) {
        return instance.note;
    }

    public static final String getUnlockAction(PinActivity instance) {
        return instance.unlockAction;
    }

    public static final boolean isForgotPinShown(PinActivity instance) {
        return instance.forgotPinShown;
    }

    public static final boolean isForgotPin(PinActivity instance) {
        return instance.forgotPin;
    }

    public static final boolean isMaster(PinActivity instance) {
        return instance.master;
    }

    // Looks views up once and caches them by id.
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        // A null lookup is stored too, but it reads back as a miss, so such ids are searched again
        // each time.
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    /**
     * Created lazily by findCachedView and keyed by view id.
     */
    public HashMap viewCache;
}
