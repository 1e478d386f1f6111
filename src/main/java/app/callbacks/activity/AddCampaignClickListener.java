/*
 * Submit handler for the add-campaign form. It checks the video link, title, watch duration,
 * reward and member target in that order. At the first field that fails, it marks that field and
 * returns. Only when every check passes does it show the progress dialog and queue a POST to the
 * add_campaign endpoint; the response and error listeners built here handle the outcome. The four
 * text values sent are read at the start, before validation.
 */
package app.callbacks.activity;

import android.view.View;
import android.widget.Toast;

import util.UrlBuilder;

import com.obmevo.doubdofficial.activity.AddCampaign;

import app.session.RequestQueueManager;

public final class AddCampaignClickListener implements View.OnClickListener {
    public final AddCampaign campaign;

    @Override
    public final void onClick(View view) {
        String title = UrlBuilder.text(campaign.nameInput);
        String duration = UrlBuilder.text(campaign.durationInput);
        String reward = UrlBuilder.text(campaign.pointsInput);
        String target = UrlBuilder.text(campaign.rateInput);
        // Each field is checked in turn; the first invalid one stops the submission.
        if (!campaign.validateVideoLink()) return;
        // A videoId equal to "none" is treated as no video, even after validateVideoLink has
        // passed.
        if (campaign.videoId.equals("none")) {
            campaign.videoLinkInput.setError("Video ID is empty!");
        } else {
            campaign.videoLinkInput.setError(null);
        }
        if (campaign.videoId.equals("none")) return;
        // Whitespace-only titles count as empty because of the trim.
        if (campaign.nameInput.getText().toString().trim().isEmpty()) {
            campaign.nameInput.setError("Campaign title is empty!");
        } else {
            campaign.nameInput.setError(null);
        }
        if (campaign.nameInput.getText().toString().trim().isEmpty()) return;
        String durationStr = UrlBuilder.text(campaign.durationInput);
        boolean drCheck;
        if (durationStr.isEmpty()) {
            campaign.durationInput.setError("Watch Duration is empty!");
            drCheck = false;
        } else {
            int duration_ = Integer.parseInt(durationStr);
            // A duration of 45 fails the 60-second minimum; 60 or more passes.
            if (duration_ >= 60) {
                campaign.durationInput.setError(null);
                drCheck = true;
            } else {
                campaign.durationInput.setError("Minimum Duration is 60 second");
                Toast.makeText(campaign, "Minimum Duration is 60 second", Toast.LENGTH_SHORT).show();
                drCheck = false;
            }
        }
        if (!drCheck) return;
        String pointsStr = UrlBuilder.text(campaign.pointsInput);
        // The duration is read again here; it has already passed its own check above.
        String timeStr = UrlBuilder.text(campaign.durationInput);
        boolean check;
        if (pointsStr.isEmpty()) {
            campaign.pointsInput.setError("Reward of watch is empty!");
            check = false;
        } else {
            int points = Integer.parseInt(pointsStr);
            int time_ = Integer.parseInt(timeStr);
            // The reward must be at least the duration in seconds. With a duration of 90, a reward
            // of 80 shows "Minimum Reward is 90 Point", while 90 or more passes.
            if (points >= time_) {
                campaign.pointsInput.setError(null);
                check = true;
            } else {
                campaign.pointsInput.setError("Minimum Reward is " + timeStr + " Point");
                Toast.makeText(campaign, "Minimum Reward is " + timeStr + " Point", Toast.LENGTH_SHORT).show();
                check = false;
            }
        }
        if (!check) return;
        String rateStr = UrlBuilder.text(campaign.rateInput);
        boolean rcheck;
        if (rateStr.isEmpty()) {
            campaign.rateInput.setError("Member Target is empty!");
            rcheck = false;
        } else {
            int rate = Integer.parseInt(rateStr);
            // Targets below 10 are rejected; 10 itself passes.
            if (rate >= 10) {
                campaign.rateInput.setError(null);
                rcheck = true;
            } else {
                campaign.rateInput.setError("Minimum Target is 10");
                Toast.makeText(campaign, "Minimum Target is 10", Toast.LENGTH_SHORT).show();
                rcheck = false;
            }
        }
        if (!rcheck) return;
        // The progress dialog stays up until the response or error listener dismisses it.
        campaign.progressDialog.show();
        // Method 1 is Volley's POST, so the request's getParams supplies the form body. The reward
        // and target values travel as the cpc and target fields.
        AddCampaignRequest request = new AddCampaignRequest(campaign, 1,
                "https://backend.example/wt/v1/add_campaign.php",
                new AddCampaignResponseListener(campaign),
                new AddCampaignErrorListener(campaign), title, duration, reward, target);
        RequestQueueManager.getInstance(campaign).addToQueue(request);
    }

    public AddCampaignClickListener(AddCampaign campaign) {
        this.campaign = campaign;
    }
}
