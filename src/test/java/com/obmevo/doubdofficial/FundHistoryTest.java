/*
 * Checks the deposit history screen: rows and status colours for deposits, the error path when
 * offline, and the empty text for an account with none. open stores a session with TestKit.HASH
 * and waits until the avi loader is gone, which these tests expect after success, failure and an
 * empty list alike.
 */
package com.obmevo.doubdofficial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import app.model.VideoItem;

import com.obmevo.doubdofficial.activity.fund.FundHistory;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class FundHistoryTest extends AppTestBase {

    private FundHistory open(String email) throws Exception {
        signIn(email, TestKit.HASH);
        FundHistory h = Robolectric.buildActivity(FundHistory.class).setup().get();
        waitFor(() -> h.findViewById(R.id.avi).getVisibility() == View.GONE);
        return h;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsDepositsWithTheirStatus() throws Exception {
        String email = TestKit.signUp("Fay");
        // A deposit made directly over HTTP starts pending; with p_point 3000 its row is expected
        // to show the package name Plus.
        TestKit.post("wt/v1/deposit_new.php", "email=" + email + "&hash=h1&amount=5&account=0199&trx=T1"
                + "&ac_method=Bank Transfer&p_fee=5 USD&p_point=3000");
        FundHistory h = open(email);
        assertEquals(View.GONE, h.findViewById(R.id.emptyView).getVisibility());
        // The server has no approval step; an approved row is added as it would arrive.
        h.history.add(new VideoItem("Pro", "0188", "10", "Card", 1, "2024-06-01"));
        // The adapter is told of the added item and the list is laid out again so that a second
        // row exists.
        h.adapter.notifyDataSetChanged();
        TestKit.layout(h.recyclerView);
        assertEquals(2, h.recyclerView.getChildCount());
        View pending = h.recyclerView.getChildAt(0);
        assertEquals("Plus", text(pending, R.id.h_title));
        assertEquals("0199", text(pending, R.id.h_account));
        assertEquals("5", text(pending, R.id.h_amount));
        assertEquals("• Bank Transfer", text(pending, R.id.h_method));
        // A pending row shows PENDING in red (0xFFFF0000); the approved row added above shows
        // APPROVED in green with its date.
        assertEquals("PENDING", text(pending, R.id.h_status));
        assertEquals(0xFFFF0000, ((TextView) pending.findViewById(R.id.h_status)).getCurrentTextColor());
        View approved = h.recyclerView.getChildAt(1);
        assertEquals("APPROVED", text(approved, R.id.h_status));
        assertEquals(0xFF00FF00, ((TextView) approved.findViewById(R.id.h_status)).getCurrentTextColor());
        assertEquals("2024-06-01", text(approved, R.id.h_date));
    }

    @Test
    public void offlineStopsLoading() throws Exception {
        // Going offline before open makes the list request fail at once.
        offline();
        FundHistory h = open("ana@example.com");
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Something Went Wrong!"));
        assertEquals(View.GONE, h.recyclerView.getVisibility());
    }

    @Test
    public void noDepositsShowsEmptyText() throws Exception {
        FundHistory h = open(TestKit.signUp("Gus"));
        TextView empty = h.findViewById(R.id.emptyView);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals("You Have No Deposit History", empty.getText().toString());
        assertEquals(View.GONE, h.recyclerView.getVisibility());
    }
}
