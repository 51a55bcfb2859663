/*
 * Runs app-wide startup: it starts SDK setup on a background thread, sets up the consent client
 * and an app-open ad manager, and registers itself for both activity callbacks and process
 * lifecycle events. onActivityStarted records which activity is current, and onMoveToForeground
 * uses that activity either to show a cached ad or to load a new one. Both methods read
 * appOpenAdManager, so they rely on onCreate having assigned it. The manager's isShowingAd flag is
 * shared state that both methods check.
 */
package com.garnero.medical_surgical_nursing;

import startup.SdkInitializer;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.internal.ads.AppOpenAdImpl;
import com.google.android.gms.internal.consent_sdk.ConsentClient;

import java.util.Date;

import listeners.ShowAdCompleteListener;

import ads.AdDismissCallback;
import ads.AppOpenAdManager;

public class MyApplication extends Application implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    public static final int defaultValue = 0;
    public AppOpenAdManager appOpenAdManager;
    public Activity currentActivity;

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public final void onActivityDestroyed(Activity activity) {}

    @Override
    public final void onActivityPaused(Activity activity) {}

    @Override
    public final void onActivityResumed(Activity activity) {}

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle savedInstanceState) {}

    @Override
    public final void onActivityStarted(Activity activity) {
        // While an ad is showing, started activities are not recorded, so currentActivity keeps
        // the activity the ad was shown in.
        if (!appOpenAdManager.isShowingAd) {
            currentActivity = activity;
        }
    }


    @Override
    public final void onActivityStopped(Activity activity) {}

    @Override
    public final void onCreate() {
        super.onCreate();

        // The initializer runs on its own thread, so onCreate does not wait for it.
        Thread thread = new Thread(new SdkInitializer(this, 14));
        thread.start();

        // Process ON_START events reach onMoveToForeground through MyApplication_LifecycleAdapter.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        this.registerActivityLifecycleCallbacks(this);

        appOpenAdManager = new AppOpenAdManager();

        Context context = this.getApplicationContext();
        // The consent client is created once per process; an existing instance is kept.
        if (ConsentClient.instance == null) {
            ConsentClient.instance = new ConsentClient(context);
        }
        // The manager starts with no ad, nothing loading and loadTime 0, so the first foreground
        // event takes the load branch.
        appOpenAdManager.appOpenAd = null;
        appOpenAdManager.isLoadingAd = false;
        appOpenAdManager.isShowingAd = false;
        appOpenAdManager.loadTime = 0L;
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_START)

    public void onMoveToForeground() {
        AppOpenAdManager appOpenAdManager = this.appOpenAdManager;
        Activity currentActivity = this.currentActivity;
        ShowAdCompleteListener onShowAdComplete = new ShowAdCompleteListener(6);
        // Skipping while an ad is showing keeps a second ON_START from showing another ad over it.
        if (!appOpenAdManager.isShowingAd) {
            // A loaded ad is only shown within four hours of loading; otherwise a new one is loaded.
            if (appOpenAdManager.appOpenAd != null && new Date().getTime() - appOpenAdManager.loadTime < 14400000L) {
                // For example, an ad loaded three hours ago is 10,800,000 ms old, which is under
                // the limit, so it is shown; at five hours it is reloaded instead.
                AppOpenAdImpl appOpenAd = appOpenAdManager.appOpenAd;
                AdDismissCallback callback = new AdDismissCallback(appOpenAdManager, onShowAdComplete, currentActivity);
                appOpenAd.callbackHolder.contentCallback = callback;
                // The flag is set before show() so that activity starts during the ad leave
                // currentActivity unchanged.
                appOpenAdManager.isShowingAd = true;
                appOpenAd.show(currentActivity);
            } else {
                appOpenAdManager.loadAd(currentActivity);
            }
        }
    }


}
