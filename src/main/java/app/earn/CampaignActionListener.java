/*
 * Handles the JSON reply to CampaignFragment.manageCampaign, which carries a boolean "error" and a
 * string "message".
 */
package app.earn;

import android.widget.Toast;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public final class CampaignActionListener implements com.android.volley.Response.Listener {
    public final CampaignFragment fragment;

    @Override
    public final void onResponse(final Object o) {
        final CampaignFragment fragment = this.fragment;
        final JSONObject jsonObject = (JSONObject) o;
        Objects.requireNonNull(fragment);
        // Closed here for error replies too; a successful reply's reload shows it again.
        fragment.loadingDialog.dialog.dismiss();
        try {
            // Only a reply with error false reloads the list, but the message is toasted in both
            // cases. If "error" or "message" is missing, the JSONException skips the toast.
            if (!jsonObject.getBoolean("error")) {
                fragment.loadCampaigns();
            }
            Toast.makeText(fragment.getActivity(), jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public CampaignActionListener(final CampaignFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
