/*
 * One tick of the video countdown; each tick reschedules the service's updateRunnable on its
 * handler after intervalMs. While launched is false, a tick opens the video in the YouTube app, or
 * in a browser when no app handles the vnd.youtube scheme. Ticks then decrement the shared
 * duration and update the timer label, and at the end turn the label into a claim button.
 */
package app.session.video;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.obmevo.doubdofficial.utils.video.VideoViewService;

import java.util.Objects;

public final class CountdownTask implements Runnable {
    public final VideoViewService service;

    public CountdownTask(VideoViewService service) {
        this.service = service;
    }

    // opens the video once, then counts down only while audio is playing
    @Override
    public final void run() {
        final VideoViewService service = this.service;
        Objects.requireNonNull(service);
        Log.d("VireService89", "run: " + (service.position++));
        if (!service.launched) {
            String id = service.rawId;
            Intent intent = new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("vnd.youtube:" + id));
            Intent webIntent =
                    new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://www.youtube.com/watch?v=" + id));
            try {
                // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from a
                // Service context rather than an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                service.startActivity(intent);
            } catch (ActivityNotFoundException ex) {
                webIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                service.startActivity(webIntent);
            }
            // Setting launched after either start keeps later ticks from opening the video again.
            service.launched = true;
        }
        if (service.audioManager.isMusicActive()) {
            Log.d("music79", "playing: ");
            service.duration = service.duration - 1;
            // Example: with duration 3, the next playing tick shows "2 s" and the one after
            // reaches 1 and shows CLAIM, so the label never shows "1 s".
            if (service.duration > 1) {
                service.timeText.setText(service.duration + " s");
                service.handler.postDelayed(service.updateRunnable, service.intervalMs);
            } else if (service.duration <= 1) {
                service.handler.removeCallbacks(service.updateRunnable);
                Log.d("VireService89", "finalStage:");
                service.timeText.setText("CLAIM");
                service.timeText.setOnClickListener(new ClaimClickListener(service));

            }
        } else {
            Log.d("music79", "inactive: ");
            // The duration is left unchanged while nothing plays, so a paused video pauses the
            // countdown.
            service.handler.postDelayed(service.updateRunnable, service.intervalMs);
        }
    }
}
