// Stand-in for the Google Mobile Ads SDK (not served): an interstitial never loads; every load
// reports a failure to its callback.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAd {
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        // Reports failure before load returns; the SDK reports asynchronously.
        callback.onAdFailedToLoad(new LoadAdError(3, "No ad network in this build."));
    }

    public abstract void show(Activity activity);
}
