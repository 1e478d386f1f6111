package app.callbacks.activity;

import app.session.SessionManager;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import com.obmevo.doubdofficial.activity.ReferSubmitActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds the form body for the refer submission. The session's email goes under the key
 * "email" and the user hash under "hash". Both are read when the body is built.
 */
public class ReferRequest extends StringRequest {
    public final ReferSubmitActivity referActivity;
    public final String referCode;

    public ReferRequest(ReferSubmitActivity referActivity, int method, String url, Response.Listener listener, Response.ErrorListener errorListener, String referCode) {
        super(method, url, listener, errorListener);
        this.referActivity = referActivity;
        this.referCode = referCode;
    }

    @Override
    public Map<String, String> getParams() {
        HashMap<String,String> params = new HashMap<>();
        params.put("email", SessionManager.getInstance(referActivity).getEmail());
        params.put("hash", SessionManager.getInstance(referActivity).getUserHash());
        params.put("refer", referCode);
        return params;
    }
}
