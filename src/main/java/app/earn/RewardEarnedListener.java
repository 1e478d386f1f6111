/*
 * Called by the ads SDK when the user earns a rewarded ad's reward. It only logs the event and
 * changes nothing in the fragment, whose reference is just null-checked.
 */
package app.earn;

import android.util.Log;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import java.util.Objects;

public final class RewardEarnedListener implements OnUserEarnedRewardListener {
    public final OfferFragment fragment;

    @Override
    public final void onUserEarnedReward(final RewardItem e) {
        Objects.requireNonNull(this.fragment);
        Log.d("OfferAds", "The user earned the reward.");
    }

    public RewardEarnedListener(final OfferFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
