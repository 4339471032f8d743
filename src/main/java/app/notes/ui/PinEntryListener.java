/*
 * Handles a completed PIN on the PIN screen in two modes. When the activity reports
 * isForgotPinShown, it collects a new PIN twice: the first entry is stored and the prompt changes,
 * and a matching second entry is saved as the master or note PIN. Otherwise it checks the entry
 * against the saved master or note PIN, closing the screen on a match and, for the note PIN,
 * opening the pending note. Each failed comparison falls through to a shared path that posts a
 * reset task after 300 ms and shows a wrong-PIN toast.
 */
package app.notes.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.widget.TextView;
import android.widget.Toast;

import com.andrognito.pinlockview.PinLockListener;
import com.drarimex.dailynotes.BaseApplication;
import com.drarimex.dailynotes.CreateNoteActivity;
import com.drarimex.dailynotes.PinActivity;
import com.drarimex.dailynotes.PinBackUPActivity;
import com.drarimex.dailynotes.R;

import app.notes.PinPrefs;
import d.b.b.Intrinsics;
import unnamed.PinLockResetRunnable;

public final class PinEntryListener implements PinLockListener {
    public final PinActivity activity;

    /**
     * Clearing or partly typing a PIN needs no reaction; only a full entry is acted on.
     */
    public void onEmpty() {
    }

    public void onPinChange(int pinLength, String intermediatePin) {
    }

    public void onComplete(String pin) {
        if (pin != null) {
            Handler handler;
            Runnable resetTask;
            if (PinActivity.isForgotPinShown(this.activity)) {
                String enteredPin = PinActivity.getEnteredPin(this.activity);
                if (Intrinsics.areEqual((Object) enteredPin, (Object) "")) {
                    // First entry: ask the user to confirm the new PIN.
                    TextView enterPinText = (TextView) this.activity.findCachedView(ViewIds.textViewEnterPin);
                    Intrinsics.a(enterPinText, "textViewEnterPin");
                    enterPinText.setText(this.activity.getResources().getString(R.string.confirm_pin));
                    // The first entry is kept on the activity so the next onComplete compares
                    // against it; the reset task runs 100 ms later.
                    PinActivity.setEnteredPin(this.activity, pin);
                    (new Handler()).postDelayed(new PinLockResetRunnable(0, this), 100L);
                    return;
                }

                Activity current;
                // On a match the PIN is saved. For a fresh set-up (isForgotPin false) the backup
                // screen then opens with type new to collect a security question; in the forgot
                // flow this screen only closes.
                if (Intrinsics.areEqual((Object) enteredPin, (Object) pin)) {
                    if (PinActivity.isMaster(this.activity)) {
                        BaseApplication.getInstance().getPinPreference().setMasterPin(pin);
                        if (!PinActivity.isForgotPin(this.activity)) {
                            current = this.activity;
                            current.startActivity((new Intent(current, PinBackUPActivity.class)).putExtra("type", "new").putExtra("isMaster", true).putExtra("isForgot", false).putExtra("unlock", ""));
                        } else {
                            this.activity.finish();
                        }
                    } else {
                        BaseApplication.getInstance().getPinPreference().setNotePin(pin);
                        if (!PinActivity.isForgotPin(this.activity)) {
                            current = this.activity;
                            current.startActivity((new Intent(current, PinBackUPActivity.class)).putExtra("type", "new").putExtra("isMaster", false).putExtra("isForgot", false).putExtra("unlock", ""));
                        } else {
                            this.activity.finish();
                        }
                    }

                    // Runs on both paths, so this screen also closes after startActivity.
                    this.activity.finish();
                    return;
                }

                // A mismatched confirmation falls through to the shared failure path below.
                handler = new Handler();
                resetTask = new PinLockResetRunnable(1, this);
            } else {
                if (PinActivity.isMaster(this.activity)) {
                    PinPrefs pinPrefs = BaseApplication.getInstance().getPinPreference();
                    // The master PIN is read straight from the preference store with its key,
                    // unlike the note PIN below, which goes through a getter.
                    if (Intrinsics.areEqual((Object) String.valueOf(pinPrefs.prefs.getString(pinPrefs.masterPinKey, "")), (Object) pin)) {
                        this.activity.finish();
                        return;
                    }

                    handler = new Handler();
                    resetTask = new PinLockResetRunnable(2, this);
                } else {
                    if (Intrinsics.areEqual((Object) BaseApplication.getInstance().getPinPreference().getNotePin(), (Object) pin)) {
                        // finish only marks this screen to close; the startActivity below still
                        // runs from it.
                        this.activity.finish();
                        // A note opens only when an unlock action was passed, non-null and
                        // non-empty, and the note id is not -1; e.g. id 5 with an unlock action
                        // starts CreateNoteActivity with id 5 and the isNote flag.
                        if (PinActivity.getUnlockAction(this.activity) != null && !Intrinsics.areEqual((Object) PinActivity.getUnlockAction(this.activity), (Object) "") && PinActivity.getNoteId(this.activity) != -1) {
                            Activity current = this.activity;
                            current.startActivity((new Intent(current, CreateNoteActivity.class)).putExtra("isNote", PinActivity.isNote(this.activity)).putExtra("id", PinActivity.getNoteId(this.activity)));
                        }

                        return;
                    }

                    handler = new Handler();
                    resetTask = new PinLockResetRunnable(3, this);
                }
            }

            // All three failure branches meet here: each posts its own reset task after 300 ms and
            // shows a short toast (duration 0).
            handler.postDelayed(resetTask, 300L);
            androidx.appcompat.app.AppCompatActivity current = this.activity;
            Toast.makeText(current, current.getResources().getString(R.string.wrong_pin), 0).show();
        } else {
            Intrinsics.a("pin");
            throw null;
        }
    }

    public PinEntryListener(PinActivity activity) {
        this.activity = activity;
    }
}
