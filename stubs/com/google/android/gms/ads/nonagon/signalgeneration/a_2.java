// Compile-only stand-in for an internal class of the Google Mobile Ads SDK; never runs.
package com.google.android.gms.ads.nonagon.signalgeneration;

import android.content.Context;
import android.net.Uri;
import android.webkit.WebView;

import com.google.android.gms.internal.ads.zzawp;

public class a_2 {
    public Context a;
    public WebView b;
    public a_2 c;
    public a_2 d;
    public a_2 i;

    public Uri a(Uri uri, Context context, WebView view, Object activity) throws zzawp {
        return uri;
    }

    public void a(String url, Object extra) {
    }
}
