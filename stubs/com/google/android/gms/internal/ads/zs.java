// Compile-only stand-in for an internal class of the Google Mobile Ads SDK; never runs.
package com.google.android.gms.internal.ads;

import java.util.ArrayDeque;

public class zs {
    public ArrayDeque<Pw> a;
}
