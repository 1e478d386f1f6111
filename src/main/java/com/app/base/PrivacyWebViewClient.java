package com.app.base;

import android.webkit.WebViewClient;

import com.obmevo.doubdofficial.LoginActivity;

/**
 * Client of the privacy dialog's WebView. Being set at all keeps the page and the links it
 * follows inside that WebView instead of handing them to a browser.
 */
public class PrivacyWebViewClient extends WebViewClient {
    public final LoginActivity activity;

    public PrivacyWebViewClient(LoginActivity activity) {
        this.activity = activity;
    }
}
