// Compile-only stand-in for an internal class of the Google Mobile Ads SDK; never runs.
package com.google.android.gms.internal.ads;

import android.content.Context;

import adcallback.AdLoadListener;

public class H9 {
    public H9(Context context, String adUnitId) {
    }

    public void c(Object request, AdLoadListener listener) {
    }
}
