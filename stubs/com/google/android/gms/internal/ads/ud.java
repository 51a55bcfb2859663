// Compile-only stand-in for an internal class of the Google Mobile Ads SDK; never runs.
package com.google.android.gms.internal.ads;

public class ud {
    public void b(e6 entry) {
    }

    public void c(Exception error) {
    }
}
