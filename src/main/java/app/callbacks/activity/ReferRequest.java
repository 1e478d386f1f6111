package app.callbacks.activity;

import app.session.SessionManager;

import c.a.b.q;
import c.a.b.x.k;

import com.obmevo.doubdofficial.activity.ReferSubmitActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds the form body for the refer submission. The session's mobile value goes under the key
 * "email" and the user hash under "hash". Both are read when the body is built.
 */
public class ReferRequest extends k {
    public final ReferSubmitActivity referActivity;
    public final String referCode;

    public ReferRequest(ReferSubmitActivity referActivity, int method, String url, q.b_2 listener, q.a_2 errorListener, String referCode) {
        super(method, url, listener, errorListener);
        this.referActivity = referActivity;
        this.referCode = referCode;
    }

    @Override
    public Map<String, String> h() {
        HashMap<String,String> params = new HashMap<>();
        params.put("email", SessionManager.getInstance(referActivity).getMobile());
        params.put("hash", SessionManager.getInstance(referActivity).getUserHash());
        params.put("refer", referCode);
        return params;
    }
}
