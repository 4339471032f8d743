// Stands in for Fabric (crash-reporting kit loader), which is not served here: takes the kits and does nothing.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {
    /**
     * Returns void, not Fabric.
     */
    public static void with(Context context, Object... kits) {
    }
}
