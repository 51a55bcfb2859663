// Compile-only stand-in for an internal class of the Google Mobile Ads SDK; never runs.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class Tf {
    public Context a;
    public Hb h;
    public Hb i;
}
