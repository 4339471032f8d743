// Stands in for Google Mobile Ads' ad request (com.google.android.gms.ads.AdRequest), which is not
// served here: it carries nothing.
package com.google.android.gms.ads;

public class AdRequest {

    /**
     * Has no setters, only build.
     */
    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
