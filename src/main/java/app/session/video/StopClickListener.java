/*
 * Click handler that stops the given video service by calling its stopSelf.
 */
package app.session.video;

import android.view.View;

import com.obmevo.doubdofficial.utils.video.VideoViewService;

public final class StopClickListener implements View.OnClickListener {
    public final VideoViewService service;

    public StopClickListener(VideoViewService service) {
        this.service = service;
    }

    @Override
    public final void onClick(View v) {
        service.stopSelf();
    }
}
