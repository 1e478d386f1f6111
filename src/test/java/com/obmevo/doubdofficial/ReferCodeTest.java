/*
 * Checks the referrer code screen: a valid code, even with surrounding spaces, leads to the main
 * screen, while blank input is refused locally and an unknown code is refused by the server with
 * an error dialog. open signs in the given user and builds ReferSubmitActivity, and submit types a
 * code and presses the button.
 */
package com.obmevo.doubdofficial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.obmevo.doubdofficial.activity.ReferSubmitActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class ReferCodeTest extends AppTestBase {

    private ReferSubmitActivity open(FreshUser user) {
        signIn(user.email, user.hash);
        return Robolectric.buildActivity(ReferSubmitActivity.class).setup().get();
    }

    private static void submit(ReferSubmitActivity screen, String code) {
        screen.referInput.setText(code);
        screen.findViewById(R.id.submit_refer).performClick();
    }

    @Test
    public void validCodeOpensMain() throws Exception {
        // The code belongs to a different fresh user than the one who submits it.
        String code = new FreshUser().referCode();
        ReferSubmitActivity screen = open(new FreshUser());
        // The spaces around the code must be trimmed for it to be accepted.
        submit(screen, " " + code + " ");
        // The main screen starts only after the server answers; peek waits without consuming the
        // entry that the next line reads.
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(ContainerMain.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertFalse(screen.progressDialog.isShowing());
    }

    @Test
    public void emptyOrUnknownCodeIsRefused() throws Exception {
        ReferSubmitActivity screen = open(new FreshUser());
        // Spaces alone count as empty.
        submit(screen, "  ");
        assertEquals("Refer is Empty!", screen.referInput.getError().toString());
        // The progress dialog stays hidden when input is refused before sending.
        assertFalse("nothing is sent", screen.progressDialog.isShowing());

        submit(screen, "999999");
        // A non-blank code clears the earlier error and is sent.
        assertNull(screen.referInput.getError());
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog);
        assertEquals("Invalid refer code", ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getContentText());
        assertFalse(screen.progressDialog.isShowing());
        // A refused code starts no activity.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
