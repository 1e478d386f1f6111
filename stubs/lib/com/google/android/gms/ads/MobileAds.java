// Stand-in for the Google Mobile Ads SDK, which no registry serves: nothing to set up.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class MobileAds {
    public static void initialize(Context context) {
        Log.d("MobileAds", "initialized");
    }
}
