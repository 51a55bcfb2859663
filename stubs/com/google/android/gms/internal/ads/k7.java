// Compile-only stand-in for an internal class of the Google Mobile Ads SDK; never runs.
package com.google.android.gms.internal.ads;

public class k7 {
    public static g7 Ia;
    public static g7 h9;
}
