// Compile-only stand-in for an internal class of the AndroidX Browser custom tabs library (a leftover branch of a merged runnable names it); never runs.
package customtabs;

import com.google.android.gms.internal.ads.s7;

public class CallbackRelay {
    public s7 callback;
}
