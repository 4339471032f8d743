// Stands in for com.andrognito.pinlockview.PinLockView (pinlockview library, not served here): a
// keypad of digits and delete that reports the PIN entered to its listener, complete at 4 digits.
package com.andrognito.pinlockview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;

/**
 * PIN length is fixed at four, unlike the library, where setPinLength changes it.
 */
public class PinLockView extends GridLayout implements View.OnClickListener {
    private static final String DELETE = "\u232B";
    private String pin = "";
    private IndicatorDots indicatorDots;
    private PinLockListener listener;

    public PinLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(3);
        for (String key : new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", DELETE}) {
            Button button = new Button(context);
            button.setText(key);
            button.setOnClickListener(this);
            addView(button);
        }
    }

    public void attachIndicatorDots(IndicatorDots indicatorDots) {
        this.indicatorDots = indicatorDots;
    }

    public void setPinLockListener(PinLockListener listener) {
        this.listener = listener;
    }

    public void resetPinLockView() {
        pin = "";
        indicatorDots.updateDot(0);
    }

    @Override
    public void onClick(View key) {
        String text = ((Button) key).getText().toString();
        if (text.equals(DELETE) && pin.length() > 0) {
            pin = pin.substring(0, pin.length() - 1);
        } else if (!text.equals(DELETE) && !text.isEmpty() && pin.length() < 4) {
            pin = pin + text;
        } else {
            return;
        }
        // Unlike the library, nothing checks that dots or a listener are attached, so either one
        // missing throws NullPointerException.
        indicatorDots.updateDot(pin.length());
        if (pin.length() == 4) {
            listener.onComplete(pin);
        } else if (pin.isEmpty()) {
            listener.onEmpty();
        } else {
            listener.onPinChange(pin.length(), pin);
        }
    }
}
