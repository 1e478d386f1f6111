/*
 * Opens a web view titled Privacy Policy when the privacy card is tapped, loading the policy page
 * through UrlBuilder with the session's query string appended to it.
 */
package app.earn;

import android.view.View;

import app.callbacks.MessageHelper;
import app.session.SessionManager;
import util.UrlBuilder;

public final class PrivacyClickListener implements View.OnClickListener {

    public final DashboardFragment fragment;

    public PrivacyClickListener(DashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        MessageHelper.openWebView(fragment.getActivity(), "Privacy Policy", UrlBuilder.buildUrl("https://api.example/web/privacy.html")
                .append(SessionManager.getInstance(fragment.getActivity()).buildQueryString()).toString());
    }
}
