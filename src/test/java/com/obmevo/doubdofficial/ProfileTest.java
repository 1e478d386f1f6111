/*
 * Checks the profile form: empty fields are flagged one at a time before anything is sent, a
 * complete form saves and closes the screen once its success dialog is confirmed, and saved values
 * fill the form when it opens again. open builds ProfileUpdate and waits for its progress view to
 * become INVISIBLE before fields are read. A session with a wrong hash makes both the load and the
 * update report the server's message.
 */
package com.obmevo.doubdofficial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.obmevo.doubdofficial.activity.ProfileUpdate;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ProfileTest extends AppTestBase {

    private ProfileUpdate open() throws Exception {
        ProfileUpdate p = Robolectric.buildActivity(ProfileUpdate.class).setup().get();
        // The wait is on INVISIBLE, not GONE, matching how this screen hides its progress view.
        waitFor(() -> p.progress.getVisibility() == View.INVISIBLE);
        return p;
    }

    @Test
    public void flagsEmptyFieldsThenUpdatesAndCloses() throws Exception {
        // A new user starts with an empty channel link, as the first assertion shows.
        String email = TestKit.signUp("Jo");
        signIn(email, TestKit.HASH);
        ProfileUpdate p = open();
        assertEquals("", p.channelLinkInput.getText().toString());
        View update = p.findViewById(R.id.update_button);
        update.performClick();
        // The channel link is checked before the phone, so with both empty only the link's error
        // is set.
        assertEquals("Channel Link is empty!", p.channelLinkInput.getError().toString());
        p.channelLinkInput.setText("https://www.youtube.com/channel/jo");
        update.performClick();
        // The link's error is cleared once it has text, and the phone check now reports instead.
        assertNull(p.channelLinkInput.getError());
        assertEquals("Phone Number is empty!", p.phoneInput.getError().toString());
        // No dialog appears while a field is empty, so nothing has been sent.
        assertNull(ShadowDialog.getLatestDialog());

        p.phoneInput.setText("01900000009");
        update.performClick();
        // The success dialog comes only after the server answers, hence the wait.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog);
        SweetAlertDialog ok = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(SweetAlertDialog.SUCCESS_TYPE, ok.getAlertType());
        assertEquals("Profile updated", ok.getContentText());
        ok.getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        // Confirming the dialog finishes the activity.
        assertTrue(p.isFinishing());

        // The stored values fill the form next time.
        ProfileUpdate again = open();
        assertEquals("https://www.youtube.com/channel/jo", again.channelLinkInput.getText().toString());
        assertEquals("01900000009", again.phoneInput.getText().toString());
    }

    @Test
    public void rejectedSessionToastsServerMessage() throws Exception {
        // The wrong hash makes the server reject the session for both the load and the update.
        signIn("ana@example.com", "wrong");
        ProfileUpdate p = open();
        assertEquals("Please sign in again", ShadowToast.getTextOfLatestToast());
        // A rejected load toasts the message and leaves the fields empty.
        assertEquals("", p.phoneInput.getText().toString());
        // Any non-empty values pass the local checks, so the request reaches the server and fails
        // there.
        p.channelLinkInput.setText("x");
        p.phoneInput.setText("1");
        p.findViewById(R.id.update_button).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog);
        SweetAlertDialog err = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(SweetAlertDialog.ERROR_TYPE, err.getAlertType());
        assertEquals("Please sign in again", err.getContentText());
        // The progress dialog is hidden again after the error.
        assertTrue(!p.progressDialog.isShowing());
    }
}
