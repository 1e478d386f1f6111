/*
 * Checks Google sign-in on LoginActivity: the privacy dialog on opening, the sign-in request, a
 * known account stored in the session and sent to the main screen, a new account sent to the
 * referrer code screen, and a refusal or cancel that leaves the session signed out. Results are
 * fed straight to onActivityResult with intents shaped like the sign-in screen's reply, built by
 * account.
 */
package com.obmevo.doubdofficial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.widget.TextView;

import app.session.SessionManager;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.obmevo.doubdofficial.activity.ReferSubmitActivity;

import java.util.HashSet;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class SignInTest extends AppTestBase {

    private LoginActivity open() {
        // A device always has an ANDROID_ID (sent as "aid"); Robolectric's starts unset.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4");
        // The id is set before the activity is built, so it is in place for anything read on
        // creation.
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /** What the Google sign-in screen hands back for an account. */
    private static Intent account(String email, String id) {
        return new Intent().putExtra("googleSignInStatus", Status.RESULT_SUCCESS).putExtra("googleSignInAccount",
                GoogleSignInAccount.zaa(id, "token", email, "Test User", "Test", "User", null, 0L, "x", new HashSet<>()));
    }

    /**
     * Returns the class name of the next started activity, or null when none; each call consumes
     * one entry.
     */
    private static String next(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }

    @Test
    public void signInStoresSessionAndOpensMain() throws Exception {
        LoginActivity login = open();
        // The privacy policy dialog shows as soon as the screen opens.
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());
        assertEquals("Privacy Policy", ((TextView) privacy.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());

        login.findViewById(R.id.sign_in_button).performClick();
        // The button starts the Google sign-in intent for a result rather than signing in
        // directly.
        Intent request = shadowOf(login).getNextStartedActivityForResult().intent;
        assertEquals("com.google.android.gms.auth.GOOGLE_SIGN_IN", request.getAction());

        // Request code 1 and an OK result with the account are passed as the sign-in screen would
        // return them.
        login.onActivityResult(1, Activity.RESULT_OK, account("ana@example.com", "1001"));
        // The session is written only after the server accepts, hence the wait.
        waitFor(() -> SessionManager.getInstance(app).isLoggedIn());
        assertEquals(ContainerMain.class.getName(), next(login));
        assertEquals("ana@example.com", SessionManager.getInstance(app).getEmail());
        // The id given to account is stored as the user hash.
        assertEquals("1001", SessionManager.getInstance(app).getUserHash());
    }

    @Test
    public void firstSignInAsksForReferrerCode() throws Exception {
        LoginActivity login = open();
        // The nanosecond clock gives an id and email not yet on the server, so this is a first
        // sign-in.
        String id = Long.toString(System.nanoTime());
        login.onActivityResult(1, Activity.RESULT_OK, account(id + "@new.example", id));
        waitFor(() -> SessionManager.getInstance(app).isLoggedIn());
        assertEquals(ReferSubmitActivity.class.getName(), next(login));
    }

    @Test
    public void serverRefusalShowsItsMessageAndCancelToasts() throws Exception {
        LoginActivity login = open();
        // The seeded email with a different id is refused by the server.
        login.onActivityResult(1, Activity.RESULT_OK, account("ana@example.com", "9999"));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog);
        assertEquals("This email is linked to another account", ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getContentText());
        assertFalse(SessionManager.getInstance(app).isLoggedIn());

        // A canceled result only toasts and starts nothing.
        login.onActivityResult(1, Activity.RESULT_CANCELED, new Intent().putExtra("googleSignInStatus", new Status(12501)));
        assertEquals("Sign in cancel", ShadowToast.getTextOfLatestToast());
        assertNull(next(login));
    }
}
