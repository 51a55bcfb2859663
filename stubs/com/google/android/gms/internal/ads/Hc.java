// Compile-only stand-in for an internal class of the Google Mobile Ads SDK; never runs.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class Hc {
    public Hc(Context context, String adUnitId) {
    }

    public void b(Object request, um callback) {
    }
}
