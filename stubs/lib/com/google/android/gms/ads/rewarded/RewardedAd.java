// Stand-in for the Google Mobile Ads SDK, which no registry serves: loads at once on the main thread, show grants one reward.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd {
    private final String unitId;

    private RewardedAd(String unitId) {
        this.unitId = unitId;
    }

    public static void load(Context context, final String unitId, AdRequest request, final RewardedAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onAdLoaded(new RewardedAd(unitId));
            }
        });
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        Log.i("RewardedAd", "shown " + unitId);
        listener.onUserEarnedReward(new RewardItem());
    }
}
