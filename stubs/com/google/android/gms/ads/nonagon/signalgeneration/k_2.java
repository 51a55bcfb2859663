// Compile-only stand-in for an internal class of the Google Mobile Ads SDK; never runs.
package com.google.android.gms.ads.nonagon.signalgeneration;

import com.google.android.gms.internal.ads.Kl;

import java.util.ArrayDeque;

public class k_2 {
    public void c(Kl signals, ArrayDeque queue, String label) {
    }
}
