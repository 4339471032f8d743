// Stands in for com.andrognito.pinlockview.PinLockListener (pinlockview library, not served here),
// under the short names the app implements: a(String) onComplete, a() onEmpty, a(int, String) onPinChange.
package b.a.a;

public interface h {
    void a(String pin);

    void a();

    void a(int pinLength, String intermediatePin);
}
