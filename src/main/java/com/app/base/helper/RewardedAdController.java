/*
 * Requests a rewarded ad on construction and serves as both the load callback and the reward
 * listener. A loaded ad is shown over the stored activity at once, with this object passed in to
 * hear about the reward. A failed load and an earned reward are only logged, so no reward amount
 * is read or credited here.
 */
package com.app.base.helper;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/**
 * Loads a rewarded ad and shows it on the activity once it has loaded.
 */
public class RewardedAdController extends RewardedAdLoadCallback implements OnUserEarnedRewardListener {
    public final Activity activity;

    public RewardedAdController(Activity activity) {
        this.activity = activity;
        RewardedAd.load(activity, "ca-app-pub-3940256099942544/5224354917", new AdRequest.Builder().build(), this);
    }

    @Override
    public void onAdLoaded(RewardedAd rewardedAd) {
        rewardedAd.show(activity, this);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.d("RewardedAdController", loadAdError.getMessage());
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        Log.d("RewardedAdController", "The user earned the reward.");
    }
}
