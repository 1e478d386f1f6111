/*
 * Success callback for the claim request. Volley hands over the string request's body, which is
 * parsed as JSON. The "message" field is toasted, then the service is stopped.
 */
package app.session.video;

import android.widget.Toast;

import com.android.volley.Response;

import com.obmevo.doubdofficial.utils.video.VideoViewService;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public final class VideoResponseListener implements Response.Listener {

    public final VideoViewService service;

    public VideoResponseListener(VideoViewService service) {
        this.service = service;
    }

    // shows the server's message and stops the service
    @Override
    public final void onResponse(final Object response) {
        final VideoViewService service = this.service;
        // The cast holds because the request is a StringRequest, whose parsed response is a
        // String.
        final String body = (String) response;
        Objects.requireNonNull(service);
        try {
            final JSONObject jsonObject = new JSONObject(body);
            // If "message" is missing, the error is shown instead and the service keeps running.
            final String message = jsonObject.getString("message");
            Toast.makeText(service, message, Toast.LENGTH_SHORT).show();
            service.stopSelf();
        } catch (JSONException e) {
            e.printStackTrace();
            // A body that is not valid JSON also lands here, and the toast appends the exception's
            // text.
            Toast.makeText(service, "Something Went Wrong!" + e, Toast.LENGTH_SHORT).show();
        }
    }
}
