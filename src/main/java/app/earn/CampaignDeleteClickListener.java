package app.earn;

import android.view.View;

/**
 * Runs after delete is confirmed. Despite its name, position holds the campaign id, which is sent
 * with action type 2.
 */
public final class CampaignDeleteClickListener implements View.OnClickListener {
    public final CampaignFragment fragment;
    public final int position;

    @Override
    public final void onClick(final View view) {
        this.fragment.manageCampaign(this.position, 2);
    }

    public CampaignDeleteClickListener(final CampaignFragment fragment, final int position) {
        super();
        this.fragment = fragment;
        this.position = position;
    }
}
