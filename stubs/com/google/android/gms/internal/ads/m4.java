// Compile-only stand-in for an internal class of the Google Mobile Ads SDK; never runs.
package com.google.android.gms.internal.ads;

public class m4 {
    public boolean s0() {
        return false;
    }

    public boolean t0() {
        return false;
    }

    public String z0() {
        return "";
    }

    public m4 x0() {
        return this;
    }

    public boolean C() {
        return false;
    }

    public long A() {
        return 0L;
    }
}
