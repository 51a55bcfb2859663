// Stand-in for the Google Mobile Ads SDK (not served): what happens when an app-open ad closes.
package ads;

import android.app.Activity;

import com.google.android.gms.ads.FullScreenContentCallback;

import listeners.ShowAdCompleteListener;

public class AdDismissCallback extends FullScreenContentCallback {
    public final AppOpenAdManager manager;
    public final ShowAdCompleteListener listener;
    public final Activity activity;

    public AdDismissCallback(AppOpenAdManager manager, ShowAdCompleteListener listener, Activity activity) {
        this.manager = manager;
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        manager.appOpenAd = null;
        manager.isShowingAd = false;
        listener.onShowAdComplete();
        manager.loadAd(activity);
    }
}
