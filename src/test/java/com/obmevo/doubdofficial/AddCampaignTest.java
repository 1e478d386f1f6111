/*
 * Robolectric tests of the AddCampaign screen, each run after signing in a FreshUser. link types a
 * video link, taps the lookup button and waits for the progress dialog to close. create sets one
 * field, taps create, and checks both that field's error and that no request started. The first
 * test takes a funded user through to the success dialog and the finished activity. The second
 * checks each validation message in order, how the fee follows the inputs, and the refusal when
 * points fall short.
 */
package com.obmevo.doubdofficial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.obmevo.doubdofficial.activity.AddCampaign;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class AddCampaignTest extends AppTestBase {

    private AddCampaign open(FreshUser user) {
        signIn(user.email, user.hash);
        return Robolectric.buildActivity(AddCampaign.class).setup().get();
    }

    /** Enters a link and taps the button that looks it up; waits for the thumbnail. */
    private void link(AddCampaign screen, String link) throws Exception {
        screen.videoLinkInput.setText(link);
        screen.submitButton.performClick();
        // The lookup is asynchronous, so the test waits for the dialog to close before checking
        // what the lookup filled in.
        waitFor(() -> !screen.progressDialog.isShowing());
    }

    private static String fee(AddCampaign screen) {
        return screen.feeText.getText().toString();
    }

    @Test
    public void addCampaignFromLink() throws Exception {
        AddCampaign screen = open(new FreshUser().withReferrals(12)); // 600 points
        link(screen, "https://youtu.be/Ab1Cd2Ef3Gh");
        assertEquals("Ab1Cd2Ef3Gh", screen.videoIdText.getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.thumbnail_layout).getVisibility());
        assertEquals(View.GONE, screen.submitButton.getVisibility());

        screen.nameInput.setText("My video");
        screen.durationInput.setText("60");
        screen.pointsInput.setText("60");
        // 60 reward points times the target's starting value of 10, since rateInput is never set
        // in this test.
        assertEquals("Campaign Fee: 600 Point", fee(screen));
        screen.findViewById(R.id.create_campaign).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog);
        SweetAlertDialog done = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(SweetAlertDialog.SUCCESS_TYPE, done.getAlertType());
        assertEquals("Campaign added, 600 points used", done.getContentText());
        done.getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        assertTrue(screen.isFinishing());
    }

    private static void create(AddCampaign screen, EditText field, String value, String error) {
        field.setText(value);
        screen.findViewById(R.id.create_campaign).performClick();
        // The error is converted to a String so it can be compared with the expected text, while
        // no error stays null.
        assertEquals(error, field.getError() == null ? null : field.getError().toString());
        // A closed progress dialog after the tap shows validation stopped the submit before any
        // request.
        assertFalse("nothing is sent", screen.progressDialog.isShowing());
    }

    @Test
    public void linkFormsFeeAndChecks() throws Exception {
        AddCampaign screen = open(new FreshUser());
        create(screen, screen.videoLinkInput, " ", "Video Link is empty!");
        create(screen, screen.videoLinkInput, "Zx9_Yw8-Vu7", "Video ID is empty!"); // not looked up yet
        // A failed lookup toasts and keeps the create button hidden, and the next valid link
        // reveals it.
        link(screen, "https://youtu.be/no-such");
        assertEquals("Video Image Not Found, Check Video ID is correct", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.findViewById(R.id.create_campaign).isShown());
        link(screen, "https://www.youtube.com/watch?v=Qw2Er4Ty6Ui");
        assertTrue(screen.findViewById(R.id.create_campaign).isShown());
        assertEquals("Qw2Er4Ty6Ui", screen.videoIdText.getText().toString());
        link(screen, "https://youtu.be/Ab1Cd2Ef3Gh?si=x7Yz"); // a shared link's extra parameters
        assertEquals("Ab1Cd2Ef3Gh", screen.videoId);
        // A bare video id is accepted too, and the thumbnail URL is built from that id.
        link(screen, "Zx9_Yw8-Vu7");
        assertEquals("Zx9_Yw8-Vu7", screen.videoId);
        assertEquals("https://img.youtube.com/vi/Zx9_Yw8-Vu7/0.jpg", screen.thumbnailUrl);

        create(screen, screen.nameInput, " ", "Campaign title is empty!");
        screen.nameInput.setText("Cooking");
        create(screen, screen.durationInput, "", "Watch Duration is empty!");
        create(screen, screen.durationInput, "59", "Minimum Duration is 60 second");
        // The duration minimum is reported both as the field error and as a toast.
        assertEquals("Minimum Duration is 60 second", ShadowToast.getTextOfLatestToast());
        screen.durationInput.setText("60");
        create(screen, screen.pointsInput, "", "Reward of watch is empty!");
        create(screen, screen.pointsInput, "59", "Minimum Reward is 60 Point");
        // The fee is reward times target: 59 × 10 = 590 while the target still holds its starting
        // value.
        assertEquals("Campaign Fee: 590 Point", fee(screen));
        screen.pointsInput.setText("60");
        create(screen, screen.rateInput, "", "Member Target is empty!");
        // Emptying the target makes it count as 0, so the fee drops to 0.
        assertEquals("Campaign Fee: 0 Point", fee(screen));
        create(screen, screen.rateInput, "9", "Minimum Target is 10");
        // 60 × 9 = 540, and later 60 × 12 = 720.
        assertEquals("Campaign Fee: 540 Point", fee(screen));

        screen.rateInput.setText("12");
        assertEquals("Campaign Fee: 720 Point", fee(screen));
        // All fields now pass, so no field error is set, and the refusal arrives as an ERROR_TYPE
        // dialog while the screen stays open.
        screen.findViewById(R.id.create_campaign).performClick();
        assertNull(screen.rateInput.getError());
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog);
        SweetAlertDialog refused = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(SweetAlertDialog.ERROR_TYPE, refused.getAlertType());
        assertEquals("Not enough points: this campaign needs 720", refused.getContentText());
        assertFalse(screen.progressDialog.isShowing());
        assertFalse(screen.isFinishing());
    }
}
