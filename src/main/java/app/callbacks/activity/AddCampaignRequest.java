package app.callbacks.activity;

import c.a.b.q;
import c.a.b.x.k;

import app.session.SessionManager;

import com.obmevo.doubdofficial.activity.AddCampaign;

import java.util.HashMap;
import java.util.Map;

public class AddCampaignRequest extends k {
    public final AddCampaign campaign;
    public final String cpc;
    public final String duration;
    public final String target;
    public final String title;

    public AddCampaignRequest(AddCampaign campaign, int method, String url, q.b_2 listener,
                              q.a_2 errorListener, String title, String duration, String cpc,
                              String target) {
        super(method, url, listener, errorListener);
        this.campaign = campaign;
        this.title = title;
        this.duration = duration;
        this.cpc = cpc;
        this.target = target;
    }

    @Override
    public Map<String, String> h() {
        HashMap<String, String> params = new HashMap<>();
        params.put("email", SessionManager.getInstance(campaign).getMobile());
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
