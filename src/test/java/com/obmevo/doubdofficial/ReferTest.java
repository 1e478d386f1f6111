/*
 * Checks the invite screen: it shows the user's own code and a rule text with the join bonus,
 * lists users who joined with that code, copies the code on tap and shares it through a chooser.
 * open signs in, starts ReferActivity with the code in "REFER" and 50 in "JOIN_BONUS", and waits
 * for its loader dialog to close. showsCodeTeamAndSharesCode builds the team with direct server
 * calls before the screen opens.
 */
package com.obmevo.doubdofficial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.obmevo.doubdofficial.activity.ReferActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class ReferTest extends AppTestBase {

    private ReferActivity open(String email, int code) throws Exception {
        signIn(email, TestKit.HASH);
        // The 50 passed here appears in the rule text checked below.
        Intent in = new Intent(app, ReferActivity.class).putExtra("REFER", code).putExtra("JOIN_BONUS", 50);
        ReferActivity r = Robolectric.buildActivity(ReferActivity.class, in).setup().get();
        // Views are read only after the loader dialog stops showing.
        waitFor(() -> !r.loader.dialog.isShowing());
        return r;
    }

    private static String text(ReferActivity r, int id) {
        return ((TextView) r.findViewById(id)).getText().toString();
    }

    @Test
    public void showsCodeTeamAndSharesCode() throws Exception {
        String email = TestKit.signUp("Kim");
        // Reads the new user's refer_code from the first entry of "datas" in the user data reply.
        int code = TestKit.post("wt/v1/user_data.php", "email=" + email + "&hash=h1").getJSONArray("datas").getJSONObject(0).getInt("refer_code");
        String friend = TestKit.signUp("Lou");
        // Lou submits Kim's code, so Kim's team has one member.
        TestKit.post("wt/v1/refer_submit.php", "email=" + friend + "&hash=h1&refer=" + code);

        ReferActivity r = open(email, code);
        // refer_count holds the code itself, not a count.
        assertEquals(String.valueOf(code), text(r, R.id.refer_count));
        assertEquals("Invite your friends and family to join with us & get gift 50 points each.", text(r, R.id.refer_rule));
        assertEquals("1 users joined by you", text(r, R.id.refer_count_text));
        // Laid out so the first row exists for the name check.
        TestKit.layout(r.referList);
        assertEquals("Lou", ((TextView) r.referList.getChildAt(0).findViewById(R.id.refer_name)).getText().toString());

        // Tapping the code copies it to the clipboard and toasts it.
        r.findViewById(R.id.refer_count).performClick();
        ClipboardManager cm = app.getSystemService(ClipboardManager.class);
        assertEquals(String.valueOf(code), cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Code Copied " + code, ShadowToast.getTextOfLatestToast());

        r.findViewById(R.id.share_refer).performClick();
        // Sharing starts a chooser wrapping an ACTION_SEND intent whose text carries the code and
        // ends with the store listing for this package.
        Intent chooser = shadowOf(r).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String msg = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(msg.contains("Referrer Code - " + code));
        assertTrue(msg.endsWith("details?id=com.obmevo.doubdofficial"));
    }

    @Test
    public void noTeamHidesList() throws Exception {
        // A new user has no team, so the count text says so and the list is hidden.
        ReferActivity r = open(TestKit.signUp("Max"), 1);
        assertEquals("no users joined by you", text(r, R.id.refer_count_text));
        assertEquals(View.GONE, r.referList.getVisibility());
    }
}
