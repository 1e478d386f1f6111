/*
 * Receives the result of the rewarded ad load that OfferFragment.showAdDialog starts for type 2.
 * It stores the loaded ad in the fragment's rewardedAd field, or null after a failure, and logs
 * the reason under the OfferAds tag.
 */
package app.earn;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class RewardedAdCallback extends RewardedAdLoadCallback {
    public final OfferFragment fragment;

    @Override
    public void onAdFailedToLoad(final LoadAdError loadAdError) {
        Log.d("OfferAds", loadAdError.getMessage());
        this.fragment.rewardedAd = null;
    }

    @Override
    public void onAdLoaded(final RewardedAd rewardedAd) {
        this.fragment.rewardedAd = rewardedAd;
        Log.d("OfferAds", "Ad was loaded.");
    }

    public RewardedAdCallback(final OfferFragment fragment) {
        this.fragment = fragment;
    }
}
