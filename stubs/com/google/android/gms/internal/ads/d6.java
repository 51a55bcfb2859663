// Compile-only stand-in for an internal class of the Google Mobile Ads SDK; never runs.
package com.google.android.gms.internal.ads;

import java.io.IOException;

public class d6 {
    public d6(xs request, Object contents) {
    }

    public int read() throws IOException {
        return -1;
    }

    public void unread(int value) throws IOException {
    }
}
