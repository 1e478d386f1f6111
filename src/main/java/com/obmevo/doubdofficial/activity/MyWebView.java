/*
 * Shows one web page whose title and address arrive as the PAGE_NAME and PAGE_URL intent extras,
 * with JavaScript on and a JavaScriptBridge exposed to the page as "Android". The WebViewClient
 * shows the loading dialog when a page starts and dismisses it when the page finishes. On a load
 * error it instead stops the page, hides the WebView and shows the no-internet layout.
 */
package com.obmevo.doubdofficial.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.common.ActionBarHelper;
import app.dialogs.LoadingDialog;

import com.obmevo.doubdofficial.R;

public class MyWebView extends AppCompatActivity {

    public WebView webView;
    public LoadingDialog loadingDialog;

    @Override
    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mywebview);
        // Either extra may be absent, in which case getStringExtra returns null.
        String name = getIntent().getStringExtra("PAGE_NAME");
        String url = getIntent().getStringExtra("PAGE_URL");

        new ActionBarHelper(this, name);

        webView = findViewById(R.id.mywebview);
        WebSettings webSettings = webView.getSettings();
        webSettings.setDefaultTextEncodingName("utf-8");
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // Page scripts reach the bridge methods as Android.jExit() and Android.jFinish().
        webView.addJavascriptInterface(new JavaScriptBridge(this), "Android");
        webSettings.setSavePassword(true);
        webSettings.setEnableSmoothTransition(true);
        webSettings.setLoadWithOverviewMode(true);
        webView.loadUrl(url);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);

        loadingDialog = new LoadingDialog(this);

        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient() {
            // Each cleanup call is wrapped on its own, so an exception from stopping or clearing
            // still lets the other run and the layout swap happen.
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                loadingDialog.dialog.dismiss();
                try { view.stopLoading(); } catch (Exception ignored) {}
                try { view.clearView(); } catch (Exception ignored) {}

                View lay = findViewById(R.id.noInternetLayout);
                webView.setVisibility(View.GONE);
                lay.setVisibility(View.VISIBLE);

                super.onReceivedError(view, errorCode, description, failingUrl);
            }
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                loadingDialog.dialog.show();
            }
            public void onPageFinished(WebView view, String url) {
                loadingDialog.dialog.dismiss();
            }
        });

    }

    public class JavaScriptBridge {

        public JavaScriptBridge(Context c) {

        }

        /**
         * Ends the whole app process, not just this screen.
         */
        @JavascriptInterface
        public void jExit() {
            System.exit(0);
        }

        /**
         * Closes only this activity, returning to the screen beneath it.
         */
        @JavascriptInterface
        public void jFinish() {
            finish();
        }

    }
}
