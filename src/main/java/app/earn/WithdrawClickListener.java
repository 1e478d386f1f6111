/*
 * Opens a web view titled Withdraw when the withdraw card is tapped, with the fragment's activity
 * as context. The page URL comes from UrlBuilder with the session's query string appended.
 */
package app.earn;

import android.view.View;

import app.callbacks.MessageHelper;
import app.session.SessionManager;
import util.UrlBuilder;

public final class WithdrawClickListener implements View.OnClickListener {

    public final DashboardFragment fragment;

    public WithdrawClickListener(DashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        MessageHelper.openWebView(fragment.getActivity(), "Withdraw", UrlBuilder.buildUrl("https://api.example/web/withdraw-api.php")
                .append(SessionManager.getInstance(fragment.getActivity()).buildQueryString()).toString());
    }
}
