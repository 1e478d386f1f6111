/*
 * Drives the campaign tab of the main screen against the server the app's hosts point at. Each
 * test stores a session, opens the tab through MainScreenTest.open and waits for the loading
 * dialog to close before reading rows. Rows are found by laying the RecyclerView out on a tall
 * surface and matching titles. The first test reads statuses, the video link, the add screen and a
 * refused pause on an existing account, then reloads offline. The second creates a fresh user's
 * campaign and walks it through pause, resume and confirmed deletion.
 */
package com.obmevo.doubdofficial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.earn.CampaignFragment;

import com.obmevo.doubdofficial.activity.AddCampaign;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class CampaignTest extends AppTestBase {


    private CampaignFragment open(String email, String hash) throws Exception {
        // signIn runs first so that the session is already stored when open builds the main
        // screen.
        signIn(email, hash);
        CampaignFragment f = MainScreenTest.open(this, R.id.campaign_item);
        loaded(f);
        return f;
    }

    private void loaded(CampaignFragment f) throws Exception {
        // Loading counts as finished once the dialog is hidden; if it never hides, waitFor gives
        // up after 400 rounds of 25 ms, about ten seconds.
        waitFor(() -> !f.loadingDialog.dialog.isShowing());
    }

    /** The shown row with this title. */
    private static View row(CampaignFragment f, String title) {
        // Only rows the layout created are searched, so a title lying beyond the 20000-pixel
        // height gives the AssertionError even when it is in the data.
        RecyclerView rv = MainScreenTest.laidOut(f.campaignList);
        for (int i = 0; i < rv.getChildCount(); i++) if (text(rv.getChildAt(i), R.id.txt_title).equals(title)) return rv.getChildAt(i);
        throw new AssertionError("no row " + title);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Status is shown by both word and text colour, so both are checked; colours are ARGB ints, so
     * 0xFFFF0000 is opaque red.
     */
    private static void assertStatus(View row, String text, int colour) {
        assertEquals(text, text(row, R.id.txt_status));
        assertEquals(colour, ((TextView) row.findViewById(R.id.txt_status)).getCurrentTextColor());
    }

    /** Opens the row's more menu and picks the entry at this position. */
    private void menu(View row, int item) {
        row.findViewById(R.id.btn_more).performClick();
        // The menu is taken as the latest popup window the app showed; its content is either the
        // ListView itself or a container whose first child is the list.
        View content = shadowOf(app).getLatestPopupWindow().getContentView();
        ListView list = content instanceof ListView ? (ListView) content : (ListView) ((ViewGroup) content).getChildAt(0);
        // Picks by position with no view passed: the tests use 0 for the pause or resume entry and
        // 1 for delete.
        list.performItemClick(null, item, item);
    }

    @Test
    public void listShowsStatusesAndOpensVideoAndAddScreen() throws Exception {
        CampaignFragment f = open("ana@example.com", "1001");
        View garden = row(f, "Garden tour");
        // An existing paused campaign shows in red, with 40 in its account field.
        assertStatus(garden, "Paused", 0xFFFF0000);
        assertEquals("40", text(garden, R.id.txt_account));
        View guitar = row(f, "Guitar basics");
        assertStatus(guitar, "Complete", 0xFF000000);
        assertStatus(row(f, "Painting a wall"), "In Review", 0xFF0000FF);
        assertEquals(View.GONE, f.emptyView.getVisibility());

        // The row's button starts a view of a vnd.youtube URI built from the campaign's raw id;
        // the intent is read from the activity's shadow.
        garden.findViewById(R.id.txt_button).performClick();
        assertEquals("vnd.youtube:Mn1Bv2Cx3Za", shadowOf(f.getActivity()).getNextStartedActivity().getDataString());
        f.getView().findViewById(R.id.create_button10).performClick();
        assertEquals(AddCampaign.class.getName(), shadowOf(f.getActivity()).getNextStartedActivity().getComponent().getClassName());

        menu(guitar, 0); // a finished campaign cannot be paused: the refusal shows, the screen is free again
        waitFor(() -> "This campaign cannot be paused or resumed".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(f.loadingDialog.dialog.isShowing());
        assertStatus(row(f, "Guitar basics"), "Complete", 0xFF000000);

        offline(); // a reload that fails leaves no rows of the old list to scroll
        MainScreenTest.pull(f.refreshLayout);
        loaded(f);
        RecyclerView rv = MainScreenTest.laidOut(f.campaignList);
        // After the failed reload, scrolling must find nothing to lay out; a child count of 0
        // shows the old rows were dropped, not kept.
        rv.scrollBy(0, 300);
        assertEquals(0, rv.getChildCount());
    }

    @Test
    public void pauseResumeAndDeleteOwnCampaign() throws Exception {
        FreshUser user = new FreshUser().withReferrals(1);
        CampaignFragment f = open(user.email, user.hash);
        // A new account starts with no campaigns, so the empty view shows and the list is hidden.
        assertEquals(View.VISIBLE, f.emptyView.getVisibility());
        assertEquals(View.GONE, f.campaignList.getVisibility());

        // The campaign is created directly over HTTP rather than through the add screen; the pull
        // that follows makes the tab fetch it.
        user.post("/wt/v1/add_campaign.php", "c_title=Mine&c_raw_id=Ab1Cd2Ef3Gh&c_duration=60&c_cpc=1&c_target=10");
        MainScreenTest.pull(f.refreshLayout);
        loaded(f);
        assertEquals(View.GONE, f.emptyView.getVisibility());
        assertStatus(row(f, "Mine"), "Running", 0xFF00FF00);

        // Entry 0 toggles: the first pick pauses and the second resumes, each waiting for its
        // toast and then for the reload before the row is read again.
        menu(row(f, "Mine"), 0);
        waitFor(() -> "Campaign paused".equals(ShadowToast.getTextOfLatestToast()));
        loaded(f);
        assertStatus(row(f, "Mine"), "Paused", 0xFFFF0000);
        menu(row(f, "Mine"), 0);
        waitFor(() -> "Campaign resumed".equals(ShadowToast.getTextOfLatestToast()));
        loaded(f);
        assertStatus(row(f, "Mine"), "Running", 0xFF00FF00);

        menu(row(f, "Mine"), 1);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("Are you sure you want to delete this campaign?", text(confirm.findViewById(android.R.id.content), R.id.content_text));
        TextView button = confirm.findViewById(R.id.button);
        assertEquals("Confirm to Delete", button.getText().toString());
        // The list still holds one campaign while the confirm dialog is open, so the delete
        // request is sent only by the button.
        assertEquals("nothing is deleted before the confirmation", 1, f.campaigns.size());
        button.performClick();
        assertFalse(confirm.isShowing());
        waitFor(() -> "Campaign deleted".equals(ShadowToast.getTextOfLatestToast()));
        loaded(f);
        // After deletion the tab falls back to the empty view, the same state a new account shows.
        assertEquals(View.VISIBLE, f.emptyView.getVisibility());
        assertEquals(View.GONE, f.campaignList.getVisibility());
        assertTrue(f.campaigns.isEmpty());
    }
}
