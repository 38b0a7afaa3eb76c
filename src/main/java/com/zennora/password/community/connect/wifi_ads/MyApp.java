/*
 * When an ad gate is open, initializes the Mobile Ads SDK and drives app open ads. The Application
 * registers for activity callbacks to remember the latest started activity, and for process
 * lifecycle events so that each return to the foreground asks the inner AppOpenAdManager to show a
 * cached ad there. The manager keeps at most one ad and treats it as usable for four hours. It
 * starts the next load after a show, a failed show or a missing ad. Each ad path in the outer
 * class checks the same four static flags first.
 */
package com.zennora.password.community.connect.wifi_ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.zennora.password.community.connect.community_splash.activity.LaunchActivity;

import java.util.Date;

import org.jetbrains.annotations.NotNull;

public class MyApp
        extends Application
        implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Static so other classes can reach it. It is created in onCreate only when the gate is open,
     * and otherwise stays null.
     */
    public static AppOpenAdManager appOpenAdManager;
    private Activity currentActivity;
    public static MyApp instance;

    /**
     * Static switch in the gate, read afresh on every call. Clearing it stops foreground shows and
     * all manager calls made from this class.
     */
    public static boolean appopenalunch = true;
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // All four conditions must hold. For example, appOpenAdFrequency 0 skips SDK setup and
        // manager creation even when showAds is true.
        if (LaunchActivity.showAds && LaunchActivity.splashEnabled && LaunchActivity.appOpenAdFrequency != 0 && appopenalunch) {

            mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
            try {
                OnInitializationCompleteListener onInitializationCompleteListener = new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {

                    }


                };
                // An exception from initialize is caught, so startup goes on; the completion
                // status is not used.
                MobileAds.initialize(this, onInitializationCompleteListener);
            } catch (Exception e) {

            }
        }
        // Registered regardless of the gate, so onActivityStarted sees every activity start.
        registerActivityLifecycleCallbacks(this);

        // The process ON_START event fires when the app's first activity becomes visible, on
        // launch or on return from the background, and reaches onMoveToForeground.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        if (LaunchActivity.showAds && LaunchActivity.splashEnabled && LaunchActivity.appOpenAdFrequency != 0 && appopenalunch) {
            appOpenAdManager = new AppOpenAdManager();
        }

    }

    // Getter method to get the instance
    public static MyApp getInstance() {
        return instance;
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        if (LaunchActivity.showAds && LaunchActivity.splashEnabled && LaunchActivity.appOpenAdFrequency != 0 && appopenalunch) {
            // Starts are ignored while an ad is on screen, so currentActivity stays on the app's
            // own activity rather than the one showing the ad.
            if (!appOpenAdManager.isShowingAd) {
                currentActivity = activity;
            }
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {

    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
        if (LaunchActivity.showAds && LaunchActivity.splashEnabled && LaunchActivity.appOpenAdFrequency != 0 && appopenalunch) {
            // Uses the overload with a do-nothing listener. If no fresh ad exists, this starts a
            // load instead.
            appOpenAdManager.showAdIfAvailable(currentActivity);
        }
    }

    /**
     * For callers that must continue after the ad. If the gate is closed, it returns without
     * calling the listener.
     */
    public void showAdIfAvailable(@NonNull final Activity activity,
                                  @NonNull final OnShowAdCompleteListener onShowAdCompleteListener) {
        if (LaunchActivity.showAds && LaunchActivity.splashEnabled && LaunchActivity.appOpenAdFrequency != 0 && appopenalunch) {
            appOpenAdManager.showAdIfAvailable(activity, onShowAdCompleteListener);
        }
    }

    public interface OnShowAdCompleteListener {
        void onShowAdComplete();
    }

    /**
     * Non-static inner class, so it can read currentActivity and assign the outer loadCallback.
     */
    public class AppOpenAdManager {

        private AppOpenAd appOpenAd = null;
        /**
         * isLoadingAd prevents overlapping loads and isShowingAd prevents overlapping shows.
         * loadTime holds the time of the last successful load in epoch milliseconds.
         */
        private boolean isLoadingAd = false;
        /**
         * Cleared when a load starts and set when one fails, so a failure can be told apart from a
         * load that is still running.
         */
        public boolean isFaildLoadingAd = false;
        private boolean isShowingAd = false;
        private long loadTime = 0;

        /** Constructor. */
        public AppOpenAdManager() {
        }

        private AdRequest getAdRequest() {
            AdRequest adRequest = null;
            try {
                // ConsentSDK's request for the current activity is preferred; if building it
                // throws, a plain request is used.
                adRequest = ConsentSDK.getAdRequest(currentActivity);
                return adRequest;
            } catch (Exception e) {
                AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
                return adRequestBuilder.build();
            }
        }


        public void loadAd(Context context) {
            // Do not load ad if there is an unused ad or one is already loading.
            if (isLoadingAd || isAdAvailable()) {
                return;
            }
            // An empty ad unit id skips the request and leaves all flags unchanged.
            if (LaunchActivity.openAdsId.isEmpty()) {
                return;
            }
            isFaildLoadingAd = false;
            isLoadingAd = true;
            loadCallback =
                    new AppOpenAd.AppOpenAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull @NotNull AppOpenAd ad) {
                            AppOpenAdManager.this.appOpenAd = ad;
                            AppOpenAdManager.this.isLoadingAd = false;
                            // isAdAvailable later compares against loadTime to expire the ad.
                            AppOpenAdManager.this.loadTime = (new Date()).getTime();
                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull @NotNull LoadAdError loadAdError) {
                            AppOpenAdManager.this.isLoadingAd = false;
                            AppOpenAdManager.this.isFaildLoadingAd = true;
                        }
                    };
            AdRequest request = getAdRequest();
            AppOpenAd.load(context, LaunchActivity.openAdsId, request, loadCallback);
        }


        private void showAdIfAvailable(@NonNull Activity activity) {
            showAdIfAvailable(
                    activity,
                    new OnShowAdCompleteListener() {
                        @Override
                        public void onShowAdComplete() {
                        }
                    });
        }

        private void showAdIfAvailable(@NonNull Activity activity, @NonNull final OnShowAdCompleteListener onShowAdCompleteListener) {
            // A show already under way makes this a no-op, and the listener is not called.
            if (isShowingAd) {
                return;
            }

            if (!isAdAvailable()) {
                // The caller is released at once, and a load is started for a later foreground.
                onShowAdCompleteListener.onShowAdComplete();
                loadAd(activity);
                return;
            }

            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Dismissal and a failed show are handled alike: clear the used ad,
                            // reset the flag, release the caller, then preload the next ad.
                            AppOpenAdManager.this.appOpenAd = null;
                            AppOpenAdManager.this.isShowingAd = false;
                            onShowAdCompleteListener.onShowAdComplete();
                            AppOpenAdManager.this.loadAd(activity);
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                            AppOpenAdManager.this.appOpenAd = null;
                            AppOpenAdManager.this.isShowingAd = false;
                            onShowAdCompleteListener.onShowAdComplete();
                            AppOpenAdManager.this.loadAd(activity);
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            AppOpenAdManager.this.isShowingAd = true;
                        }

                    };
            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            appOpenAd.show(activity);
        }

        private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
            long dateDifference = (new Date()).getTime() - this.loadTime;
            long numMilliSecondsPerHour = 3600000;
            // With numHours 4, the limit is 14,400,000 ms. An ad loaded 3.5 hours ago (12,600,000
            // ms) still counts; one loaded 5 hours ago does not.
            return (dateDifference < (numMilliSecondsPerHour * numHours));
        }

        public boolean isAdAvailable() {
            return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
        }

        public boolean isFaildLoadingAd() {
            return isFaildLoadingAd;
        }
    }
}
