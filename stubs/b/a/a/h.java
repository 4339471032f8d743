// Stands in for com.andrognito.pinlockview.PinLockListener (pinlockview library, not served here),
// under the short name the app implements.
package b.a.a;

public interface h {
    void onComplete(String pin);

    void onEmpty();

    void onPinChange(int pinLength, String intermediatePin);
}
