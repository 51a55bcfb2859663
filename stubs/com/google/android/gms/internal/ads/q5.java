// Compile-only stand-in for an internal class of the Google Mobile Ads SDK; never runs.
package com.google.android.gms.internal.ads;

import android.os.Parcel;

public class q5 {
    public static Object a(Parcel reply, Object creator) {
        return null;
    }

    public static void c(Parcel data, Object value) {
    }
}
