// Stand-in for StartApp's SDK: there is no ad network here, so no splash, slider or interstitial shows.
package com.startapp.android.publish;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.startapp.android.publish.splash.SplashConfig;

public class StartAppAd {
    private static final String TAG = "StartAppAd";

    public StartAppAd(Context context) {
    }

    public static void init(Context context, String developerId, String appId) {
        Log.i(TAG, "No ad network here: app " + appId + " is not registered");
    }

    public static void showSplash(Activity activity, Bundle savedInstanceState, SplashConfig config) {
        Log.i(TAG, "No ad network here: no splash for " + config.getAppName());
    }

    public static void showSlider(Activity activity) {
        Log.i(TAG, "No ad network here: no slider");
    }

    public void onResume() {
    }

    public void onPause() {
    }

    /** Leaves the back press to the screen. */
    public void onBackPressed() {
    }

    public boolean showAd() {
        Log.i(TAG, "No ad network here: no interstitial to show");
        return false;
    }

    public void loadAd() {
        Log.i(TAG, "No ad network here: no interstitial loaded");
    }
}
