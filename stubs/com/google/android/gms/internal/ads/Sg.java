// Compile-only stand-in for an internal class of the Google Mobile Ads SDK; never runs.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class Sg {
    public static m4 d(Context context, String packageName, String version) {
        return null;
    }
}
