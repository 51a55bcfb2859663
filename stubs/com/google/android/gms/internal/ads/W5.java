// Compile-only stand-in for an internal class of the Google Mobile Ads SDK; never runs.
package com.google.android.gms.internal.ads;

import android.content.Context;

import adcallback.AdLoadListener;

public class W5 {
    public W5(Context context, String adUnitId, Object request, int format, AdLoadListener listener) {
    }

    public void a() {
    }
}
