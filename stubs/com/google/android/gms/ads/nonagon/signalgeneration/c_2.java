// Compile-only stand-in for an internal class of the Google Mobile Ads SDK; never runs.
package com.google.android.gms.ads.nonagon.signalgeneration;

import com.google.android.gms.internal.ads.zs;

public class c_2 {
    public zs s;
}
