/*
 * POST request that submits a new campaign. The title, duration, reward (stored as cpc) and target
 * strings are fixed at construction. The user's email and hash come from the session, and the
 * video ID and thumbnail URL are read from the AddCampaign screen each time Volley asks for the
 * body.
 */
package app.callbacks.activity;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import app.session.SessionManager;

import com.obmevo.doubdofficial.activity.AddCampaign;

import java.util.HashMap;
import java.util.Map;

public class AddCampaignRequest extends StringRequest {
    public final AddCampaign campaign;
    public final String cpc;
    public final String duration;
    public final String target;
    public final String title;

    public AddCampaignRequest(AddCampaign campaign, int method, String url, Response.Listener listener,
                              Response.ErrorListener errorListener, String title, String duration, String cpc,
                              String target) {
        super(method, url, listener, errorListener);
        this.campaign = campaign;
        this.title = title;
        this.duration = duration;
        this.cpc = cpc;
        this.target = target;
    }

    @Override
    public Map<String, String> getParams() {
        // These keys are the form field names the endpoint receives. The reward value goes out as
        // c_cpc and the member target as c_target.
        HashMap<String, String> params = new HashMap<>();
        params.put("email", SessionManager.getInstance(campaign).getEmail());
        params.put("hash", SessionManager.getInstance(campaign).getUserHash());
        params.put("c_title", title);
        params.put("c_raw_id", campaign.videoId);
        params.put("image_link", campaign.thumbnailUrl);
        params.put("c_duration", duration);
        params.put("c_cpc", cpc);
        params.put("c_target", target);
        return params;
    }
}
