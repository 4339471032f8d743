/*
 * Keeps the last phone state and number in static fields shared by every broadcast, and opens the
 * call-note dialog once each time the state changes to idle.
 */
package app.call;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.drarimex.dailynotes.BaseApplication;

/**
 * Receives the phone-state broadcast. While call notes are on in Settings, a call that ends (the
 * state goes back to idle after ringing or off-hook) opens the call-note dialog with its number,
 * the caller's or, for an outgoing call, the one dialled.
 */
public final class CallStateReceiver extends BroadcastReceiver {
    /**
     * Starts at idle so that an idle broadcast before any call opens no dialog. It is static
     * because each broadcast may reach a new receiver instance.
     */
    public static String lastState = TelephonyManager.EXTRA_STATE_IDLE;
    public static String lastNumber = "";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!BaseApplication.getInstance().getPhonePreference().isPhone()) {
            return;
        }
        if (Intent.ACTION_NEW_OUTGOING_CALL.equals(intent.getAction())) {
            lastNumber = intent.getStringExtra(Intent.EXTRA_PHONE_NUMBER);
            return;
        }
        // Stored only when the extra is present, so a broadcast without it keeps the number
        // recorded earlier.
        String number = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);
        if (number != null) {
            lastNumber = number;
        }
        String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
        // Fires only on the change into idle. For example, RINGING then IDLE opens the dialog,
        // while a second IDLE finds lastState already idle and does nothing.
        if (TelephonyManager.EXTRA_STATE_IDLE.equals(state) && !lastState.equals(state)) {
            new CallNoteDialogLauncher(context, lastNumber).run();
        }
        lastState = state;
    }
}
