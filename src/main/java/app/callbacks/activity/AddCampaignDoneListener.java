/*
 * Confirm handler for the campaign success dialog. It dismisses the dialog and finishes the
 * AddCampaign screen, which returns the user to the previous screen.
 */
package app.callbacks.activity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.obmevo.doubdofficial.activity.AddCampaign;

public final class AddCampaignDoneListener implements SweetAlertDialog.OnSweetClickListener {
    public final AddCampaign campaign;

    @Override
    public final void onClick(SweetAlertDialog dialog) {
        dialog.dismiss();
        campaign.finish();
    }

    public AddCampaignDoneListener(AddCampaign campaign) {
        this.campaign = campaign;
    }
}
