// Stand-in for the Google Mobile Ads SDK (not served): an app-open ad. None is ever loaded, so
// no instance exists at run time.
package com.google.android.gms.internal.ads;

import android.app.Activity;

import com.google.android.gms.ads.FullScreenContentCallback;

public abstract class AppOpenAdImpl {
    public static final class CallbackHolder {
        public FullScreenContentCallback contentCallback;
    }

    public final CallbackHolder callbackHolder = new CallbackHolder();

    public abstract void show(Activity activity);
}
