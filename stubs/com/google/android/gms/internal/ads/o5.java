// Compile-only stand-in for an internal class of the Google Mobile Ads SDK; never runs.
package com.google.android.gms.internal.ads;

import android.os.Parcel;

public class o5 {
    public Parcel S() {
        return null;
    }

    public Parcel b0(Parcel data, int code) {
        return null;
    }
}
