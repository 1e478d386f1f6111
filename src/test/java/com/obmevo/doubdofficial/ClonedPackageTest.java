/*
 * Checks how the launcher and the main screen react when the app reports a package name other than
 * its own, by subclassing each activity so getPackageName returns COPY. In both cases startup
 * stops behind a SweetAlertDialog instead of going on.
 */
package com.obmevo.doubdofficial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import cn.pedant.SweetAlert.SweetAlertDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class ClonedPackageTest extends AppTestBase {

    static final String COPY = "com.copy.doubdofficial";

    /** The launcher as it runs when installed under another package. */
    public static class CopiedSplash extends Splash {
        @Override
        public String getPackageName() {
            return COPY;
        }
    }

    public static class CopiedMain extends ContainerMain {
        @Override
        public String getPackageName() {
            return COPY;
        }
    }

    @Test
    public void splashStopsWithObsoleteDialogAndOkFinishes() {
        signIn("ana@example.com", "1001");
        CopiedSplash s = Robolectric.buildActivity(CopiedSplash.class).setup().get();
        SweetAlertDialog d = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Obsolete APK!", d.getTitleText());
        assertEquals("Please Install Original APK", d.getContentText());
        assertEquals(SweetAlertDialog.ERROR_TYPE, d.getAlertType());
        assertFalse(shadowOf(d).isCancelable());
        // Startup stops: no permission asked, nothing opened.
        assertNull(shadowOf(s).getLastRequestedPermission());
        // Idling the looper for a second lets any delayed start run, so a null next activity means
        // none was scheduled, not only that none has started yet.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertNull(shadowOf(s).getNextStartedActivity());

        // The dialog cannot be cancelled, so the confirm button is the way out, and it finishes
        // the splash.
        d.getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        assertTrue(s.isFinishing());
    }

    @Test
    public void mainScreenStopsWithInstallOriginalDialog() {
        signIn("ana@example.com", "1001");
        CopiedMain m = Robolectric.buildActivity(CopiedMain.class).setup().get();
        SweetAlertDialog d = null;
        // Several dialogs may be shown; the last SweetAlertDialog among them is the one checked.
        for (android.app.Dialog x : ShadowDialog.getShownDialogs()) if (x instanceof SweetAlertDialog) d = (SweetAlertDialog) x;
        assertEquals("Install Original APK!", d.getContentText());
        // A null title view and an empty container show that the main screen stopped before
        // building its content.
        assertNull(m.titleText);
        assertNull(m.getSupportFragmentManager().findFragmentById(R.id.container));
    }
}
