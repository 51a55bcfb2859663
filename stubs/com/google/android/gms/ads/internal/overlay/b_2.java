// Compile-only stand-in for an internal class of the Google Mobile Ads SDK (its overlay activity delegate); never runs.
package com.google.android.gms.ads.internal.overlay;

import android.app.Activity;

public class b_2 {
    public int J;
    public Activity o;
}
