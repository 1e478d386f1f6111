/*
 * Opens an in-app web view titled Membership Upgrade when the upgrade card is tapped. The page URL
 * comes from UrlBuilder with the session's query string appended, as for the other dashboard web
 * pages.
 */
package app.earn;

import android.view.View;

import app.callbacks.MessageHelper;
import app.session.SessionManager;
import util.UrlBuilder;

public final class MembershipClickListener implements View.OnClickListener {

    public final DashboardFragment fragment;

    public MembershipClickListener(DashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        MessageHelper.openWebView(fragment.getActivity(), "Membership Upgrade", UrlBuilder.buildUrl("https://api.example/web/membership-buy.php")
                .append(SessionManager.getInstance(fragment.getActivity()).buildQueryString()).toString());
    }
}
