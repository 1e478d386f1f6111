/*
 * Parses the status reply string. On success it copies the token, bonus availability, balance text
 * and spin life into OfferFragment; on a server error it shows the message in a long toast.
 */
package app.earn;

import android.view.View;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the offer status reply and opens the gate checked by DailyBonusClickListener.
 */
public final class SpinStatusResponseListener implements com.android.volley.Response.Listener {

    public final OfferFragment spinFragment;

    public SpinStatusResponseListener(OfferFragment spinFragment){
        this.spinFragment = spinFragment;
    }

    @Override
    public final void onResponse(Object data) {
        JSONObject mainObject;
        try {
            mainObject = new JSONObject((String) data);
            if (!mainObject.getBoolean("error")) {
                spinFragment.token = mainObject.getString("token");

                spinFragment.dailyBonusAvailable = mainObject.getBoolean("dckp_status");

                spinFragment.balanceText.setText(mainObject.getString("dckp_mess"));
                spinFragment.updateLife(mainObject.getInt("spin_life"));

                // Set last, so if any read above throws, it keeps its old value. On a first load,
                // DailyBonusClickListener then still ignores taps, though the token may already
                // have been replaced.
                spinFragment.statusLoaded = true;

            } else {
                Toast.makeText(spinFragment.getActivity(), mainObject.getString("message"), Toast.LENGTH_LONG).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Runs after any reply, even one that threw a JSONException.
        spinFragment.progressBar.setVisibility(View.GONE);
    }
}
