/*
 * A string request that builds its form fields in getParams, looking up the SessionManager through
 * the fragment's activity each time the fields are built.
 */
package app.earn;

import java.util.HashMap;
import java.util.Map;

import app.session.SessionManager;

/**
 * Request carrying the session email under "email", the user hash, the caller's hash as "hashs"
 * and a pad number.
 */
public class OfferPadRequest extends com.android.volley.toolbox.StringRequest {
    public final OfferFragment fragment;
    public final String hashValue;
    public final int pad;

    public OfferPadRequest(final OfferFragment fragment, final int n, final String s, final com.android.volley.Response.Listener responseListener, final com.android.volley.Response.ErrorListener errorListener, final String hashValue, final int pad) {
        super(n, s, responseListener, errorListener);
        this.fragment = fragment;
        this.hashValue = hashValue;
        this.pad = pad;
    }

    /**
     * Volley reads getParams to build the body of a POST or PUT, so these fields go out only with
     * such a method. The pad is sent as its decimal text, so 4 becomes "4".
     */
    @Override
    public Map<String, String> getParams() {
        final HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("email", SessionManager.getInstance(this.fragment.getActivity()).getEmail());
        hashMap.put("hash", SessionManager.getInstance(this.fragment.getActivity()).getUserHash());
        hashMap.put("hashs", this.hashValue);
        hashMap.put("pad", String.valueOf(this.pad));
        return hashMap;
    }
}
