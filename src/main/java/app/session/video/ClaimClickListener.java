/*
 * Click handler for the CLAIM label. It shows a loading text and posts a claim for the service's
 * token and video id through the shared request queue. The service's response and error listeners
 * handle the reply.
 */
package app.session.video;

import android.view.View;

import app.session.RequestQueueManager;

import com.obmevo.doubdofficial.utils.video.VideoViewService;

public final class ClaimClickListener implements View.OnClickListener {

    public final VideoViewService service;

    public ClaimClickListener(VideoViewService service) {
        this.service = service;
    }

    @Override
    public final void onClick(View v) {
        final VideoViewService service = this.service;
        service.timeText.setText("loading...");
        final VideoClaimRequest videoClaimRequest = new VideoClaimRequest(
                service,
                1, // POST
                "https://server.example/v1/video_claim.php",
                new VideoResponseListener(service),
                new VideoErrorListener(service),
                service.token,
                service.videoId
        );
        // The service also serves as the Context for the singleton queue.
        RequestQueueManager.getInstance(service).addToQueue(videoClaimRequest);
    }
}
