// Stands in for Fabric (crash-reporting kit loader), which is not served here: takes the kits and does nothing.
package c.a.a.a;

import android.content.Context;

public class f {
    public static void a(Context context, Object... kits) {
    }
}
