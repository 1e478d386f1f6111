package app.earn;

import android.view.View;

/**
 * Runs after delete is confirmed. It sends the campaign id with action type 2.
 */
public final class CampaignDeleteClickListener implements View.OnClickListener {
    public final CampaignFragment fragment;
    public final int campaignId;

    @Override
    public final void onClick(final View view) {
        this.fragment.manageCampaign(this.campaignId, 2);
    }

    public CampaignDeleteClickListener(final CampaignFragment fragment, final int campaignId) {
        super();
        this.fragment = fragment;
        this.campaignId = campaignId;
    }
}
