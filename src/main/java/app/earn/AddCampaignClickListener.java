/*
 * Opens the AddCampaign activity when the create button wired in CampaignFragment.onCreateView is
 * tapped. The fragment starts it, with the fragment's host activity as the intent's context.
 */
package app.earn;

import android.content.Intent;
import android.view.View;

import com.obmevo.doubdofficial.activity.AddCampaign;

import java.util.Objects;

public final class AddCampaignClickListener implements View.OnClickListener {
    public final CampaignFragment fragment;

    @Override
    public final void onClick(final View view) {
        final CampaignFragment fragment = this.fragment;
        Objects.requireNonNull(fragment);
        fragment.startActivity(new Intent(fragment.getActivity(), AddCampaign.class));
    }

    public AddCampaignClickListener(final CampaignFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
