// Stands in for com.andrognito.pinlockview.PinLockListener (pinlockview library, not served here):
// what PinLockView reports as the PIN is entered.
package com.andrognito.pinlockview;

public interface PinLockListener {
    void onComplete(String pin);

    void onEmpty();

    void onPinChange(int pinLength, String intermediatePin);
}
