// Stand-in for the Google Mobile Ads SDK start-up (not served): initialises the MobileAds stand-in.
package startup;

import android.content.Context;

import com.google.android.gms.ads.MobileAds;

public class SdkInitializer implements Runnable {
    public final Context context;
    public final int kind;

    public SdkInitializer(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        MobileAds.initialize(context);
    }
}
