/*
 * Opens a web view titled Top 20 Members when the top-member card is tapped, loading that page
 * through UrlBuilder with the session's query string appended.
 */
package app.earn;

import android.view.View;

import app.callbacks.MessageHelper;
import app.session.SessionManager;
import util.UrlBuilder;

public final class TopMembersClickListener implements View.OnClickListener {

    public final DashboardFragment fragment;

    public TopMembersClickListener(DashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        MessageHelper.openWebView(fragment.getActivity(), "Top 20 Members", UrlBuilder.buildUrl("https://api.example/web/top-member.php")
                .append(SessionManager.getInstance(fragment.getActivity()).buildQueryString()).toString());
    }
}
