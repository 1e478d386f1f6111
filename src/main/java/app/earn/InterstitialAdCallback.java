/*
 * Receives the result of the interstitial load that OfferFragment.showAdDialog starts for type 1
 * and stores the ad in the fragment's interstitialAd field. A failed load logs the message and
 * sets the field to null, which drops any ad kept from an earlier load.
 */
package app.earn;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class InterstitialAdCallback extends InterstitialAdLoadCallback {
    public final OfferFragment fragment;

    @Override
    public void onAdFailedToLoad(final LoadAdError loadAdError) {
        Log.i("OfferAds", loadAdError.getMessage());
        this.fragment.interstitialAd = null;
    }

    @Override
    public void onAdLoaded(final InterstitialAd interstitialAd) {
        this.fragment.interstitialAd = interstitialAd;
        Log.i("OfferAds", "onAdLoaded");
    }

    public InterstitialAdCallback(final OfferFragment fragment) {
        this.fragment = fragment;
    }
}
