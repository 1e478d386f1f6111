/*
 * Volley string request that sends a video claim as form fields. It keeps the service as the
 * context for reading the session, along with the claim token and video id. Volley calls getParams
 * when it builds the body of a POST or PUT request.
 */
package app.session.video;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import com.obmevo.doubdofficial.utils.video.VideoViewService;

import app.session.SessionManager;

import java.util.HashMap;
import java.util.Map;

public class VideoClaimRequest extends StringRequest {

    public final VideoViewService service;
    public final String token;
    public final int videoId;

    public VideoClaimRequest(VideoViewService service, int requestMethod, String url, Response.Listener listener, Response.ErrorListener errorListener, String token, int videoId) {
        super(requestMethod, url, listener, errorListener);
        this.service = service;
        this.token = token;
        this.videoId = videoId;
    }

    // form parameters of the claim request
    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        // The session email and hash are read here. Missing preferences become null values.
        params.put("email", SessionManager.getInstance(service).getEmail());
        params.put("hash", SessionManager.getInstance(service).getUserHash());
        params.put("tkn", token);
        // The numeric id is sent as its decimal string; for example, 42 becomes "42".
        params.put("vid", String.valueOf(videoId));
        return params;
    }
}
