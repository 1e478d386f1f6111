/*
 * Volley error handler for the add-campaign request. It hides the progress dialog shown on submit
 * and reports a generic failure in a short toast, without showing the error details.
 */
package app.callbacks.activity;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.obmevo.doubdofficial.activity.AddCampaign;

public final class AddCampaignErrorListener implements Response.ErrorListener {
    public final AddCampaign campaign;

    @Override
    public final void onErrorResponse(VolleyError error) {
        campaign.progressDialog.dismiss();
        Toast.makeText(campaign, "Something Went Wrong!", Toast.LENGTH_SHORT).show();
    }

    public AddCampaignErrorListener(AddCampaign campaign) {
        this.campaign = campaign;
    }
}
