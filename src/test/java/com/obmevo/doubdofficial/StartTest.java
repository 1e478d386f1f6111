/*
 * Checks how Splash starts: it asks for phone-state permission, then a grant leads to the login
 * screen, or to the main screen once signed in, while a denial only toasts. answer grants the
 * permission on the app when needed, delivers the result to the activity and advances the main
 * looper by 600 ms so the delayed start can run.
 */
package com.obmevo.doubdofficial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class StartTest extends AppTestBase {
    /**
     * Shared by the grant and the callback so both name the same permission.
     */
    private static final String[] PHONE = {Manifest.permission.READ_PHONE_STATE};

    private Splash launch() {
        return Robolectric.buildActivity(Splash.class, new Intent(app, Splash.class)).setup().get();
    }

    /** The permission question is the only screen started so far. */
    private void assertAsked(Splash splash) {
        // Robolectric records a permission request as a started activity with
        // ACTION_REQUEST_PERMISSIONS; the second read confirms nothing else was started.
        assertEquals(Manifest.permission.READ_PHONE_STATE, shadowOf(splash).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(splash).getNextStartedActivity().getAction());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    private void answer(Splash splash, int result) {
        // Granted on the app first so checks made after the callback agree with the result.
        if (result == PackageManager.PERMISSION_GRANTED) shadowOf(app).grantPermissions(PHONE);
        splash.onRequestPermissionsResult(1, PHONE, new int[]{result});
        // 600 ms passes the 500 ms delay before the next screen starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    @Test
    public void grantedPermissionOpensLoginThenMainOnceSignedIn() {
        Splash splash = launch();
        assertNull("the clone check passes for the real package", ShadowDialog.getLatestDialog());
        assertAsked(splash);
        answer(splash, PackageManager.PERMISSION_GRANTED);
        assertEquals(LoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // Splash finishes itself once it has moved on.
        assertTrue(splash.isFinishing());

        // With a session in place, the next launch skips login.
        signIn("ana@example.com", "1001");
        splash = launch(); // permission held now: no question, straight on after 500 ms
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(ContainerMain.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void deniedPermissionToastsAndStays() {
        Splash splash = launch();
        assertAsked(splash);
        answer(splash, PackageManager.PERMISSION_DENIED);
        assertEquals("You Have To Give Permission!", ShadowToast.getTextOfLatestToast());
        // No screen is started after a denial, so Splash stays.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
