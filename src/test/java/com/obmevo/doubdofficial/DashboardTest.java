/*
 * Tests the dashboard tab: profile fields and membership badge filled from the user's data, the
 * screen each card starts, and how a rejected session is reported. open stores the session,
 * reaches the tab through MainScreenTest.open, keeps the ContainerMain so that started intents can
 * be read from it, and waits for the progress dialog to close.
 */
package com.obmevo.doubdofficial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import app.earn.DashboardFragment;
import app.earn.UserDataResponseListener;

import com.obmevo.doubdofficial.activity.MyWebView;
import com.obmevo.doubdofficial.activity.PaymentHistory;
import com.obmevo.doubdofficial.activity.ProfileUpdate;
import com.obmevo.doubdofficial.activity.ReferActivity;
import com.obmevo.doubdofficial.activity.fund.FundHistory;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class DashboardTest extends AppTestBase {

    private ContainerMain main;

    private DashboardFragment open(String email, String hash) throws Exception {
        signIn(email, hash);
        DashboardFragment d = MainScreenTest.open(this, R.id.dashboard_item); // the video list's answer is in first
        main = (ContainerMain) d.getActivity();
        waitFor(() -> !d.progressDialog.dialog.isShowing());
        return d;
    }

    private static int badge(ImageView v) {
        // Robolectric records the resource id a drawable was created from, so the badge can be
        // compared with R.drawable constants.
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    /** Clicks a card and returns the screen it starts. */
    private Intent click(View card) {
        card.performClick();
        // Robolectric's getNextStartedActivity removes the intent it returns, so each click's
        // intent must be read before the next click.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void fillsProfileAndCardsOpenTheirScreens() throws Exception {
        // A new account gives known starting values: 0 points, basic membership and the upgrade
        // box shown.
        String email = TestKit.signUp("Hal");
        DashboardFragment d = open(email, TestKit.HASH);
        assertEquals("0 Point", d.pointsView.getText().toString());
        // The activity title shows the balance as a bare number, while the fragment adds the word
        // Point.
        assertEquals("0", main.titleText.getText().toString());
        assertEquals("Hal", d.nameView.getText().toString());
        assertEquals(email, d.emailView.getText().toString());
        assertEquals("basic", d.membershipView.getText().toString());
        assertEquals(R.drawable.ic_basic_member, badge(d.membershipBadge));
        assertEquals(View.VISIBLE, d.membershipUpgradeLayout.getVisibility());

        View v = d.getView();
        // Each web card passes its page name and a URL made of the web base, the page file and
        // this query; for example, the withdraw card ends in withdraw-api.php followed by the
        // email and hash.
        String session = "?email=" + email + "&hash=" + TestKit.HASH;
        String[][] pages = {{"Membership Upgrade", "membership-buy.php"}, {"Top 20 Members", "top-member.php"},
                {"Withdraw", "withdraw-api.php"}, {"Privacy Policy", "privacy.html"}};
        // Card ids and the pages table are paired by index, so both arrays must keep the same
        // order and length.
        int[] webCards = {R.id.upgradeCardView, R.id.topMemberCardView, R.id.withdrawCardView, R.id.privacyCardView};
        for (int i = 0; i < webCards.length; i++) {
            Intent web = click(v.findViewById(webCards[i]));
            assertEquals(MyWebView.class.getName(), web.getComponent().getClassName());
            assertEquals(pages[i][0], web.getStringExtra("PAGE_NAME"));
            assertEquals("https://api.example/web/" + pages[i][1] + session, web.getStringExtra("PAGE_URL"));
        }
        assertEquals(FundHistory.class.getName(), click(v.findViewById(R.id.fundCardView)).getComponent().getClassName());
        assertEquals(PaymentHistory.class.getName(), click(v.findViewById(R.id.paymentCardView)).getComponent().getClassName());
        assertEquals(ProfileUpdate.class.getName(), click(v.findViewById(R.id.profileCardView)).getComponent().getClassName());
        Intent refer = click(v.findViewById(R.id.referCardView));
        assertEquals(ReferActivity.class.getName(), refer.getComponent().getClassName());
        // The expected refer code comes from the server's user data for the same account, so the
        // intent must carry the value the dashboard loaded.
        int code = TestKit.post("wt/v1/user_data.php", "email=" + email + "&hash=h1").getJSONArray("datas").getJSONObject(0).getInt("refer_code");
        assertEquals(code, refer.getIntExtra("REFER", 0));
        assertEquals(50, refer.getIntExtra("JOIN_BONUS", 0));
        Intent support = click(v.findViewById(R.id.contactSupportLayout));
        assertEquals(Intent.ACTION_VIEW, support.getAction());
        assertEquals("https://m.me/ExamplePage", support.getDataString());
    }

    @Test
    public void badgeFollowsMembership() throws Exception {
        DashboardFragment d = open("ana@example.com", "1001");
        assertEquals(R.drawable.ic_gold_member, badge(d.membershipBadge));
        assertEquals(View.GONE, d.membershipUpgradeLayout.getVisibility());
        // Feeding a response straight into the listener changes the membership with no server
        // round trip; the platinum value must swap the badge.
        new UserDataResponseListener(d).onResponse("{\"error\":false,\"datas\":[{\"point\":\"9\",\"fname\":\"P\",\"email\":\"p@x\","
                + "\"membership\":\"platinum\",\"refer_code\":1,\"join_bonus\":50,\"avatar\":\"\",\"show_mem_upg\":false}]}");
        assertEquals(R.drawable.ic_platinum_member, badge(d.membershipBadge));
    }

    @Test
    public void rejectedSessionToastsServerMessage() throws Exception {
        // A wrong hash makes the server refuse; its message is toasted, the dialog still closes
        // and the name stays empty.
        DashboardFragment d = open("ana@example.com", "wrong");
        assertEquals("Please sign in again", ShadowToast.getTextOfLatestToast());
        assertFalse(d.progressDialog.dialog.isShowing());
        assertEquals("", d.nameView.getText().toString());
    }
}
