/*
 * Shows an app-open ad each time the whole app comes back to the foreground, and keeps one loaded
 * ad ready. The constructor registers the instance twice: as activity lifecycle callbacks, which
 * keep currentActivity pointing at the activity in front, and as a process lifecycle observer,
 * whose ON_START handler either shows the cached ad on that activity or asks for a new one. loadAd
 * saves the ad and its load time through its callback, and isAdAvailable checks both. A request is
 * sent only while MyOneApplication.getUserBalance() is zero.
 */
package com.zensatec.pakistan;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

import app.listeners.AppOpenCallback;

public class AppOpenManager implements LifecycleObserver,  Application.ActivityLifecycleCallbacks  {

    /**
     * Stays null until onAdLoaded runs. Together with loadTime it decides whether isAdAvailable is
     * true.
     */
    public AppOpenAd appOpenAd = null;

    public AppOpenAd.AppOpenAdLoadCallback loadCallback;

    public static boolean isShowingAd = false;

    public final MyOneApplication application;

    public Activity currentActivity;

    /**
     * Epoch milliseconds of the last successful load. It is 0 until the first ad arrives.
     */
    public long loadTime = 0;

    public AppOpenManager(MyOneApplication application) {

        this.application = application;

        this.application.registerActivityLifecycleCallbacks(this);

        // ProcessLifecycleOwner sends ON_START for the app as a whole, not for each activity, so
        // onStart below runs once per return from the background.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    public void loadAd() {

        // Do not load ad if there is an unused ad.

        if (isAdAvailable()) {
            return;
        }

        // Each request gets a fresh callback. A failed load is ignored, so appOpenAd keeps its old
        // value and the next onStart tries again.
        loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {

            @Override
            public void onAdLoaded(AppOpenAd ad) {
                AppOpenManager.this.appOpenAd = ad;
                // This timestamp starts the age window that isAdAvailable checks.
                AppOpenManager.this.loadTime = (new Date()).getTime();

            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {}
        };

        AdRequest request = new AdRequest.Builder().build();
        // Only an exactly zero balance sends a request. Any other balance sends none, and
        // appOpenAd keeps whatever it already held.
        if (MyOneApplication.getUserBalance().intValue() == 0){
            AppOpenAd.load(application, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX", request,
                    AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
        }

    }

    // A loaded ad is only used while it is less than four hours old.
    public boolean isAdAvailable() {
        // 14400000 ms is 4 × 60 × 60 × 1000.
        return appOpenAd != null && (new Date()).getTime() - this.loadTime < 14400000L;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        if(!isShowingAd && isAdAvailable()){
            Log.d("AppOpenManager", "Will show ad.");

            // The callback is attached before show() so it is in place from the moment the ad
            // appears.
            AppOpenCallback fullScreenContentCallback = new AppOpenCallback(this);
            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            appOpenAd.show(currentActivity);

        }
        else{
            Log.d("AppOpenManager", "Can not show ad.");

            // This branch also runs while an ad is showing. In that case loadAd returns at once if
            // the cached ad is still fresh, so no second request goes out.
            loadAd();
        }

        Log.d("AppOpenManager", "onStart");

    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }
    @Override
    public void onActivityStarted(Activity activity) {
        // Both started and resumed update the reference, so it follows whichever activity came
        // forward last.
        currentActivity = activity;
    }
    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }
    @Override
    public void onActivityStopped(Activity activity) {
    }
    @Override
    public void onActivityPaused(Activity activity) {
    }
    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared when any activity is destroyed, even one that was not the current activity.
        currentActivity = null;
    }

}
