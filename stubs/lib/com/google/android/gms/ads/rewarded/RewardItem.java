// Stand-in for the Google Mobile Ads SDK, which no registry serves: an earned reward.
package com.google.android.gms.ads.rewarded;

public class RewardItem {
}
