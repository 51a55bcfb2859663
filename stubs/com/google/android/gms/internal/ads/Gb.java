// Compile-only stand-in for an internal class of the Google Mobile Ads SDK; never runs.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class Gb {
    public static Hb e(Context context) {
        return null;
    }

    public static Hb j(Context context) {
        return null;
    }
}
