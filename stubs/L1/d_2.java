// Compile-only stand-in for an internal class of the Google Mobile Ads SDK; never runs.
package L1;

import com.google.android.gms.internal.ads.Ml;

public class d_2 {
    public static void j(Ml tracker, String key, long value) {
    }
}
