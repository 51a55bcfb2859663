// Compile-only stand-in for an internal class of the Google Mobile Ads SDK; never runs.
package com.google.android.gms.internal.ads;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

public class Q4 {
    public Context a;
    public ExecutorService b;
    public m4 j;
    public Future k;
    public boolean n;
}
