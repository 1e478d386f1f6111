/*
 * Dismisses a dialog and then shows one of the fragment's ads, picked by the adType given at
 * construction. Each ad is read from OfferFragment when the tap happens, so an ad loaded after the
 * dialog was built is still used, and a null ad is only logged. Any adType other than 1 or 2 just
 * closes the dialog.
 */
package app.earn;

import android.app.Dialog;
import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

public final class AdDialogClickListener implements View.OnClickListener {

    public final OfferFragment spinFragment;
    public final Dialog dialog;
    public final int adType;

    public AdDialogClickListener(OfferFragment spinFragment, Dialog dialog, int adType) {
        this.spinFragment = spinFragment;
        this.dialog = dialog;
        this.adType = adType;
    }

    @Override
    public final void onClick(View view) {
        // Closed first, so it goes away whether or not an ad is ready.
        dialog.dismiss();
        // 2 shows the rewarded ad, 1 the interstitial ad
        if (adType == 2) {
            RewardedAd rewardedAd = spinFragment.rewardedAd;
            if (rewardedAd != null) {
                rewardedAd.show(spinFragment.getActivity(), new RewardEarnedListener(spinFragment));
            } else {
                Log.d("OfferAds", "The rewarded ad wasn't ready yet.");
            }
        } else if (adType == 1) {
            InterstitialAd interstitialAd = spinFragment.interstitialAd;
            if (interstitialAd != null) {
                interstitialAd.show(spinFragment.getActivity());
            } else {
                Log.d("TAG", "The interstitial ad wasn't ready yet.");
            }
        }
    }
}
