/*
 * Drives the earn-by-watching flow under Robolectric for a freshly signed-in user on the watch
 * list. The test builds the VideoViewService started by a tap itself, then moves the main looper
 * clock to run its timers. The first test follows a watch through to a claim and a list reload,
 * checking the balance shown in ContainerMain's title and the list contents. The second checks
 * that the stop button ends the service with no points earned.
 */
package com.obmevo.doubdofficial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import app.earn.VideoListFragment;

import com.obmevo.doubdofficial.utils.video.VideoViewService;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

public class WatchTest extends AppTestBase {

    /**
     * Each call signs in a brand-new user, so every test starts from a balance of "0" and no
     * claimed videos.
     */
    private VideoListFragment list() throws Exception {
        FreshUser user = new FreshUser();
        signIn(user.email, user.hash);
        return MainScreenTest.open(this, R.id.watch_item);
    }

    private static View row(VideoListFragment f, int i) {
        return MainScreenTest.laidOut(f.videoList).getChildAt(i);
    }

    /**
     * Advances the paused main looper's clock by the given seconds, running each delayed task that
     * falls due in that window; the service's countdown moves through this.
     */
    private static void tick(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void watchCountdownAndClaim() throws Exception {
        VideoListFragment f = list();
        assertEquals("0", ((ContainerMain) f.getActivity()).titleText.getText().toString());
        assertEquals("Watch a video to the end, then tap CLAIM to earn its points.", f.titleView.getText().toString());
        assertTrue(f.videos.size() >= 3);
        assertEquals(View.GONE, f.emptyView.getVisibility());
        int before = f.videos.size(), id = f.videos.get(0).id, points = f.videos.get(0).points;

        row(f, 0).performClick();
        Intent watch = shadowOf(app).getNextStartedService();
        assertEquals(VideoViewService.class.getName(), watch.getComponent().getClassName());
        assertEquals(id, watch.getIntExtra("_ID", 0));
        assertEquals(f.token, watch.getStringExtra("TOKEN"));
        // A second tap while the first watch is pending is refused with a toast and starts no
        // service; the last lines check that the refusal is lifted after a reload.
        row(f, 1).performClick();
        assertEquals("Already Clicked", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedService());

        // Robolectric only records started services, so the test builds the service from the same
        // intent and calls onStartCommand itself.
        ServiceController<VideoViewService> sc = Robolectric.buildService(VideoViewService.class, watch).create().startCommand(0, 1);
        VideoViewService s = sc.get();
        // After three seconds the service has opened the video as a vnd.youtube: URI built from
        // the RAW_ID extra, but the countdown text is still empty.
        tick(3);
        Intent video = shadowOf(app).getNextStartedActivity();
        assertEquals("vnd.youtube:" + watch.getStringExtra("RAW_ID"), video.getDataString());
        assertEquals("", s.timeText.getText().toString());
        // Marking music as active lets the countdown start; one second later the text is DURATION
        // - 1, so a DURATION extra of 30 would show "29 s".
        shadowOf(s.audioManager).setIsMusicActive(true);
        tick(1);
        assertEquals((watch.getIntExtra("DURATION", 0) - 1) + " s", s.timeText.getText().toString());
        // Running a further full DURATION of seconds ends the countdown and turns the text into a
        // CLAIM button.
        tick(watch.getIntExtra("DURATION", 0));
        assertEquals("CLAIM", s.timeText.getText().toString());
        // waitFor polls until the service stops itself; only then is the points toast checked.
        s.timeText.performClick();
        waitFor(() -> shadowOf(s).isStoppedBySelf());
        assertEquals(points + " points added", ShadowToast.getTextOfLatestToast());

        // Pulling to refresh reloads the list. Waiting for the progress dialog to close ensures
        // the new balance and videos have arrived before they are read.
        MainScreenTest.pull(f.refreshLayout);
        waitFor(() -> !f.progressDialog.dialog.isShowing());
        assertEquals(String.valueOf(points), ((ContainerMain) f.getActivity()).titleText.getText().toString());
        // The claimed video drops out, leaving exactly one row fewer. The balance equals the
        // claimed points because the user started at 0.
        assertEquals(before - 1, f.videos.size());
        assertTrue(f.videos.stream().noneMatch(v -> v.id == id));
        row(f, 0).performClick();
        assertNotNull("a tap works again after the reload", shadowOf(app).getNextStartedService());
    }

    @Test
    public void stopButtonStopsWithoutClaim() throws Exception {
        VideoListFragment f = list();
        row(f, 0).performClick();
        Intent watch = shadowOf(app).getNextStartedService();
        ServiceController<VideoViewService> sc = Robolectric.buildService(VideoViewService.class, watch).create().startCommand(0, 1);
        assertEquals("a restart after the process died gets the intent again",
                Service.START_REDELIVER_INTENT, sc.get().onStartCommand(watch, 0, 2));
        // The overlay's stop button ends the service without claiming, so the reload below must
        // still show a balance of 0.
        sc.get().overlayView.findViewById(R.id.stop_btn).performClick();
        assertTrue(shadowOf(sc.get()).isStoppedBySelf());
        // destroy runs the service's teardown before the list is reloaded by calling loadVideos
        // directly.
        sc.destroy();
        f.loadVideos();
        waitFor(() -> !f.progressDialog.dialog.isShowing());
        assertEquals("0", ((ContainerMain) f.getActivity()).titleText.getText().toString());
    }
}
