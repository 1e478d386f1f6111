/*
 * Holds helpers other screen tests use to reach ContainerMain's tabs, pull a list and lay it out,
 * plus tests of the tabs, the title balance and the overlay permission dialog. open allows
 * overlays, builds the activity, waits for the first tab's video list to finish loading and only
 * then switches tab. Tab changes go through the bottom navigation followed by an idle of the main
 * looper, so the fragment transaction has run before the container is read.
 */
package com.obmevo.doubdofficial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.earn.CampaignFragment;
import app.earn.DashboardFragment;
import app.earn.OfferFragment;
import app.earn.VideoListFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.obmevo.doubdofficial.activity.fund.AddFund;

import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSettings;

public class MainScreenTest extends AppTestBase {

    static Fragment tab(ContainerMain main, int item) {
        ((BottomNavigationView) main.findViewById(R.id.bottom_menu)).setSelectedItemId(item);
        // Idling lets the fragment transaction started by the selection run; without it the old
        // fragment would be returned.
        shadowOf(Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.container);
    }



    /** Opens the main screen (overlay allowed); once the first list is in, picks the tab. */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T open(AppTestBase test, int item) throws Exception {
        // Allowing overlays first keeps the permission dialog from appearing over the screens
        // under test.
        ShadowSettings.setCanDrawOverlays(true);
        ContainerMain main = Robolectric.buildActivity(ContainerMain.class).setup().get();
        VideoListFragment list = (VideoListFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
        // Waiting for the video list first means its answer is in before another tab starts its
        // own request.
        test.waitFor(() -> !list.progressDialog.dialog.isShowing());
        return (T) (item == R.id.watch_item ? list : tab(main, item)); // Watch again would reload
    }

    /** Pulls a list down as the user does: the layout calls its refresh listener. */
    static void pull(SwipeRefreshLayout layout) throws Exception {
        // The refresh listener is held in SwipeRefreshLayout's private field mListener, so it is
        // read by reflection; calling it runs the screen's reload with no gesture.
        Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(layout)).onRefresh();
    }

    /** Lays a list out on a tall screen so that its rows exist. */
    static RecyclerView laidOut(RecyclerView rv) {
        // Exact specs of 1080 by 20000 pixels give every row room, so a list of ordinary length
        // has all its children created.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        return rv;
    }

    @Test
    public void tabsSwapScreensAndTitleShowsBalance() throws Exception {
        // One referral gives the account 50 points, which the title shows.
        FreshUser user = new FreshUser().withReferrals(1);
        signIn(user.email, user.hash);
        ContainerMain main = (ContainerMain) open(this, R.id.watch_item).getActivity();
        assertEquals("50", main.titleText.getText().toString());
        // The first log entry under each ad tag starting with shown proves each ad was displayed
        // on opening.
        assertTrue(ShadowLog.getLogsForTag("InterstitialAd").get(0).msg.startsWith("shown"));
        assertTrue(ShadowLog.getLogsForTag("RewardedAd").get(0).msg.startsWith("shown"));

        OfferFragment offer = (OfferFragment) tab(main, R.id.offer_item);
        waitFor(() -> offer.progressBar.getVisibility() == View.GONE);
        CampaignFragment campaigns = (CampaignFragment) tab(main, R.id.campaign_item);
        waitFor(() -> !campaigns.loadingDialog.dialog.isShowing());
        DashboardFragment dashboard = (DashboardFragment) tab(main, R.id.dashboard_item);
        waitFor(() -> !dashboard.progressDialog.dialog.isShowing());
        // Picking Fund starts AddFund but leaves the dashboard in the container, so the same
        // fragment comes back.
        assertSame("Fund opens a screen, the tab stays", dashboard, tab(main, R.id.fund_item));
        assertEquals(AddFund.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(tab(main, R.id.watch_item) instanceof VideoListFragment);
        assertNull("overlay allowed: no dialog", overlayDialog());
    }

    @Test
    public void overlayPermissionIsAskedUntilGranted() {
        signIn("ana@example.com", "1001");
        ActivityController<ContainerMain> c = Robolectric.buildActivity(ContainerMain.class).setup();
        ContainerMain main = c.get();
        Dialog dialog = overlayDialog();
        // Without the overlay grant, opening the screen shows the bottom-sheet dialog.
        assertTrue(dialog.isShowing());
        assertEquals(main.getString(R.string.sdk_need_app_display_over),
                ((TextView) dialog.findViewById(R.id.bottom_sheet_text_view)).getText().toString());
        TextView grant = dialog.findViewById(R.id.button);
        assertEquals("Grant Permission", grant.getText().toString());
        grant.performClick();
        assertFalse(dialog.isShowing());
        // The grant button starts the system overlay settings for a result, addressed to this
        // app's package.
        Intent ask = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, ask.getAction());
        assertEquals("package:com.obmevo.doubdofficial", ask.getDataString());

        c.pause().resume(); // back without granting: asked again
        Dialog again = overlayDialog();
        // Each resume without the grant shows a new dialog instance.
        assertNotSame(dialog, again);
        assertTrue(again.isShowing());
        ShadowSettings.setCanDrawOverlays(true);
        c.pause().resume();
        // Once granted, a resume adds no dialog, so the one found is still the earlier one.
        assertSame("no new dialog once granted", again, overlayDialog());
    }

    private static Dialog overlayDialog() {
        Dialog found = null;
        // Keeps the last shown dialog that has the bottom-sheet text view, which marks the overlay
        // request; the result is null if none was shown.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.findViewById(R.id.bottom_sheet_text_view) != null) found = d;
        return found;
    }
}
