// Stand-in for the Google Mobile Ads SDK, which no registry serves: a load failure message.
package com.google.android.gms.ads;

public class LoadAdError {
    private final String message;

    public LoadAdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
