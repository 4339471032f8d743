// Stands in for Google Mobile Ads' banner view (com.google.android.gms.ads.AdView), which is not
// served here: a plain view that takes no room and shows nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }

    /** Loads no ad. */
    public void loadAd(AdRequest adRequest) {
    }
}
