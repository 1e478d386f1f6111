/*
 * Handles the add-campaign reply. The JSON error flag chooses between a success dialog, whose
 * confirm button closes the screen, and an error dialog with the server's message. Unparsable or
 * incomplete JSON shows an error dialog with the exception text.
 */
package app.callbacks.activity;

import com.android.volley.Response;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.obmevo.doubdofficial.activity.AddCampaign;

import org.json.JSONException;
import org.json.JSONObject;

public final class AddCampaignResponseListener implements Response.Listener {
    public final AddCampaign campaign;

    @Override
    public final void onResponse(Object response) {
        try {
            JSONObject obj = new JSONObject((String) response);
            if (!obj.getBoolean("error")) {
                String message = obj.getString("message");
                AddCampaignDoneListener doneListener = new AddCampaignDoneListener(campaign);
                new SweetAlertDialog(campaign, SweetAlertDialog.SUCCESS_TYPE).setTitleText(" ").setContentText(message).setConfirmClickListener(doneListener).show();
            } else {
                new SweetAlertDialog(campaign, SweetAlertDialog.ERROR_TYPE).setTitleText(" ").setContentText(obj.getString("message")).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            new SweetAlertDialog(campaign, SweetAlertDialog.ERROR_TYPE).setTitleText(" ").setContentText("Something Went Wrong!" + e).show();
        }
        // This runs after the success, error and parse-failure paths, so the submit progress
        // dialog is dismissed on each of them.
        campaign.progressDialog.dismiss();
    }

    public AddCampaignResponseListener(AddCampaign campaign) {
        this.campaign = campaign;
    }
}
