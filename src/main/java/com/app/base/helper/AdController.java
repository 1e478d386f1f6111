/*
 * Requests an interstitial ad as soon as it is constructed, and acts as its own load callback. A
 * successful load shows the ad over the stored activity at once, and a failure only logs the error
 * message. Nothing retries or keeps the loaded ad.
 */
package com.app.base.helper;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Loads an interstitial ad and shows it on the activity once it has loaded.
 */
public class AdController extends InterstitialAdLoadCallback {
    public final Activity activity;

    public AdController(Activity activity) {
        this.activity = activity;
        InterstitialAd.load(activity, "ca-app-pub-3940256099942544/1033173712", new AdRequest.Builder().build(), this);
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        interstitialAd.show(activity);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.d("AdController", loadAdError.getMessage());
    }
}
