// Compile-only stand-in for an internal class of the Google Mobile Ads SDK; never runs.
package A0;

import android.security.NetworkSecurityPolicy;

public class c_2 {
    public static void n(NetworkSecurityPolicy policy) {
    }
}
