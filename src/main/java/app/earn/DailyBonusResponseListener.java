/*
 * On success it stores the new token, updates the spin life and offers the rewarded ad with the
 * server's message; otherwise it shows that message. loadOffers runs after either branch, but a
 * JSONException skips it. The progress bar is hidden after parsing, whether or not parsing failed.
 */
package app.earn;

import android.view.View;

import app.callbacks.MessageHelper;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the reply to the daily bonus request.
 */
public final class DailyBonusResponseListener implements com.android.volley.Response.Listener {
    public final OfferFragment spinFragment;

    public DailyBonusResponseListener(OfferFragment spinFragment){
        this.spinFragment = spinFragment;
    }

    @Override
    public final void onResponse(Object data) {

        JSONObject mainObject;

        try {
            mainObject = new JSONObject((String) data);
            if (!mainObject.getBoolean("error")) {

                // Stored before the other reads, so the new token is kept even if spin_life or
                // message is missing.
                spinFragment.token = mainObject.getString("token");
                spinFragment.updateLife(mainObject.getInt("spin_life"));

                // 2 offers the rewarded ad
                spinFragment.showAdDialog(mainObject.getString("message"), 2);

            } else {
                MessageHelper.showMessage(spinFragment.getActivity(), mainObject.getString("message"), true, false);
            }

            spinFragment.loadOffers();

        } catch (JSONException e) {
            e.printStackTrace();
        }

        spinFragment.progressBar.setVisibility(View.GONE);
    }
}
