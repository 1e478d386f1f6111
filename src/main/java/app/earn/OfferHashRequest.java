package app.earn;

import java.util.HashMap;
import java.util.Map;

import app.session.SessionManager;

/**
 * Same fields as OfferPadRequest but without pad: the session email under "email", the user hash
 * under "hash", and the caller's value under "hashs".
 */
public class OfferHashRequest extends com.android.volley.toolbox.StringRequest {
    public final OfferFragment fragment;
    public final String hashValue;

    public OfferHashRequest(final OfferFragment fragment, final int n, final String s, final com.android.volley.Response.Listener responseListener, final com.android.volley.Response.ErrorListener errorListener, final String hashValue) {
        super(n, s, responseListener, errorListener);
        this.fragment = fragment;
        this.hashValue = hashValue;
    }

    /**
     * The session is read through the fragment's activity, so the fragment must still be attached
     * when this runs.
     */
    @Override
    public Map<String, String> getParams() {
        final HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("email", SessionManager.getInstance(this.fragment.getActivity()).getEmail());
        hashMap.put("hash", SessionManager.getInstance(this.fragment.getActivity()).getUserHash());
        hashMap.put("hashs", this.hashValue);
        return hashMap;
    }
}
