/*
 * Opens MyWebView with a page name and URL in its intent and checks what the activity does with
 * them. The first test checks the action bar title, the URL loaded, that JavaScript is on, and
 * that the "Android" bridge's jFinish closes the activity. The second feeds the WebViewClient a
 * page start and a load error by hand, then checks the switch to the no-internet layout and that
 * the loading dialog is dismissed.
 */
package com.obmevo.doubdofficial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.obmevo.doubdofficial.activity.MyWebView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowWebView;

public class WebPageTest extends AppTestBase {

    private static final String URL = "https://api.example/web/privacy.html";

    /**
     * setup() takes the activity through create, start and resume, so the web view has been given
     * the URL before any assertion runs.
     */
    private MyWebView open() {
        Intent in = new Intent(app, MyWebView.class).putExtra("PAGE_NAME", "Privacy Policy").putExtra("PAGE_URL", URL);
        return Robolectric.buildActivity(MyWebView.class, in).setup().get();
    }

    @Test
    public void loadsPageTitledAndBridgeFinishes() throws Exception {
        MyWebView w = open();
        assertEquals("Privacy Policy", w.getSupportActionBar().getTitle().toString());
        ShadowWebView web = shadowOf(w.webView);
        assertEquals(URL, web.getLastLoadedUrl());
        assertTrue(w.webView.getSettings().getJavaScriptEnabled());
        MyWebView.JavaScriptBridge bridge = (MyWebView.JavaScriptBridge) web.getJavascriptInterface("Android");
        bridge.jFinish();
        assertTrue(w.isFinishing());
    }

    @Test
    public void loadErrorShowsNoInternetLayout() {
        MyWebView w = open();
        shadowOf(w.webView).getWebViewClient().onPageStarted(w.webView, URL, null);
        assertTrue(w.loadingDialog.dialog.isShowing());
        shadowOf(w.webView).getWebViewClient().onReceivedError(w.webView, -2, "net::ERR_NAME_NOT_RESOLVED", URL);
        assertEquals(View.GONE, w.webView.getVisibility());
        assertEquals(View.VISIBLE, w.findViewById(R.id.noInternetLayout).getVisibility());
        assertTrue(!w.loadingDialog.dialog.isShowing());
    }
}
