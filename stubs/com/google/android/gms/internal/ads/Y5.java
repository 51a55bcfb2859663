// Compile-only stand-in for an internal class of the Google Mobile Ads SDK; never runs.
package com.google.android.gms.internal.ads;

public class Y5 {
    public static final Object CREATOR = null;

    public boolean e() {
        return false;
    }

    public Object c() {
        return null;
    }

    public Object d() {
        return null;
    }

    public Object g() {
        return null;
    }

    public Object b() {
        return null;
    }

    public Object f() {
        return null;
    }
}
