// Compile-only stand-in for an internal class of Google Play services; never runs.
package com.google.android.gms.common.api;

import g2.i_2;

import java.util.Set;

public class c_2 {
    public boolean m() {
        return false;
    }

    public void b(i_2 accessor, Set scopes) {
    }

    public Set c() {
        return null;
    }

    public void e(String reason) {
    }
}
