// Stand-in for the app-open ad manager of the Google Mobile Ads SDK (not served): a load never
// succeeds, so no app-open ad is ever held or shown.
package ads;

import android.app.Activity;

import com.google.android.gms.internal.ads.AppOpenAdImpl;

public class AppOpenAdManager {
    public AppOpenAdImpl appOpenAd;
    public boolean isLoadingAd;
    public boolean isShowingAd;
    public long loadTime;

    public void loadAd(Activity activity) {
        if (isLoadingAd) {
            return;
        }
        // The load fails at once: nothing is kept.
        appOpenAd = null;
        isLoadingAd = false;
    }
}
