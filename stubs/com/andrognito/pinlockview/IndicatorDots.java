// Stands in for com.andrognito.pinlockview.IndicatorDots (pinlockview library, not served here):
// shows one filled dot per digit entered.
package com.andrognito.pinlockview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class IndicatorDots extends TextView {
    public IndicatorDots(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        updateDot(0);
    }

    void updateDot(int length) {
        // Four dots fixed; the library follows the configured pin length.
        setText("\u25CF\u25CF\u25CF\u25CF".substring(0, length) + "\u25CB\u25CB\u25CB\u25CB".substring(length));
    }
}
