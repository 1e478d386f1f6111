/*
 * Error callback for the claim request that shows the Volley error's message as a short toast and
 * leaves the service running.
 */
package app.session.video;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.obmevo.doubdofficial.utils.video.VideoViewService;

import java.util.Objects;

public final class VideoErrorListener implements Response.ErrorListener {

    public final VideoViewService service;

    public VideoErrorListener(VideoViewService service) {
        this.service = service;
    }

    @Override
    public final void onErrorResponse(final VolleyError error) {
        final VideoViewService service = this.service;
        Objects.requireNonNull(service);
        Toast.makeText(service, error.getMessage(), Toast.LENGTH_SHORT).show();
    }


}
