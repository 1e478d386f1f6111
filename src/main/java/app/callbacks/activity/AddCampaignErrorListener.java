package app.callbacks.activity;

import android.widget.Toast;

import c.a.b.q;
import c.a.b.u;

import com.obmevo.doubdofficial.activity.AddCampaign;

public final class AddCampaignErrorListener implements q.a_2 {
    public final AddCampaign campaign;

    @Override
    public final void a(u error) {
        campaign.progressDialog.dismiss();
        Toast.makeText(campaign, "Something Went Wrong!", Toast.LENGTH_SHORT).show();
    }

    public AddCampaignErrorListener(AddCampaign campaign) {
        this.campaign = campaign;
    }
}
