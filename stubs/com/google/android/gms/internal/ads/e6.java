// Compile-only stand-in for an internal class of the Google Mobile Ads SDK; never runs.
package com.google.android.gms.internal.ads;

public class e6 {
    public e6(d6 stream, Object a, Object b, Object c, Object d) {
    }
}
