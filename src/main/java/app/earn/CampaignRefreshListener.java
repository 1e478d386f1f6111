/*
 * Reloads the campaign list on each swipe-to-refresh gesture by calling
 * CampaignFragment.loadCampaigns, which clears the rows and stops the spinner itself.
 */
package app.earn;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class CampaignRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final CampaignFragment fragment;

    @Override
    public final void onRefresh() {
        final CampaignFragment fragment = this.fragment;
        fragment.loadCampaigns();
    }

    public CampaignRefreshListener(final CampaignFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
