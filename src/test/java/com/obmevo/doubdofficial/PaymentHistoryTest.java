/*
 * Checks the withdrawal history screen, whose pager holds two tabs: the signed-in user's own
 * withdrawals and a list of recently paid ones. open signs in, builds the activity, takes both
 * fragments from the pager adapter into yours and paid, and waits until each has a view and a
 * hidden progress bar. The paid list holds one entry both for the seeded user and for a new user
 * with no withdrawals, so it is not limited to the signed-in user.
 */
package com.obmevo.doubdofficial;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.obmevo.doubdofficial.activity.PaymentHistory;

import org.junit.Test;
import org.robolectric.Robolectric;

public class PaymentHistoryTest extends AppTestBase {

    private PaymentHistory.HistoryFragment yours;
    private PaymentHistory.PaidHistoryFragment paid;

    private PaymentHistory open(String email, String hash) throws Exception {
        signIn(email, hash);
        PaymentHistory p = Robolectric.buildActivity(PaymentHistory.class).setup().get();
        PaymentHistory.PaymentPagerAdapter a = (PaymentHistory.PaymentPagerAdapter) ((ViewPager) p.findViewById(R.id.vp)).getAdapter();
        yours = (PaymentHistory.HistoryFragment) a.getItem(0);
        paid = (PaymentHistory.PaidHistoryFragment) a.getItem(1);
        // The two fragments load separately, so the wait needs each view created and each progress
        // bar GONE before any list is read.
        waitFor(() -> yours.getView() != null && paid.getView() != null
                && yours.getView().findViewById(R.id.progress).getVisibility() == View.GONE
                && paid.getView().findViewById(R.id.progress).getVisibility() == View.GONE);
        return p;
    }

    /**
     * Returns the text of the view with the given id in the first row; the list is laid out first
     * because a RecyclerView creates no rows until measured and laid out.
     */
    private static String cell(RecyclerView rv, int id) {
        TestKit.layout(rv);
        return ((TextView) rv.getChildAt(0).findViewById(id)).getText().toString();
    }

    @Test
    public void twoTabsListOwnAndPaidWithdrawals() throws Exception {
        // The seeded account has one paid withdrawal, whose fields the following cells check.
        PaymentHistory p = open("ana@example.com", "1001");
        SlidingTabLayout tabs = p.findViewById(R.id.stl);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Your History", tabs.getTitleView(0).getText().toString());
        assertEquals("Recent Paid", tabs.getTitleView(1).getText().toString());

        assertEquals("01700000001", cell(yours.recyclerView, R.id.pay_number));
        assertEquals("1000 Point", cell(yours.recyclerView, R.id.pay_points));
        assertEquals("Mobile Wallet", cell(yours.recyclerView, R.id.pay_method));
        assertEquals("PAID", cell(yours.recyclerView, R.id.pay_status));
        assertEquals("2024-04-28", cell(yours.recyclerView, R.id.pay_date));
        assertEquals(1, paid.paidList.size());
        assertEquals("01700000001", cell(paid.recyclerView, R.id.pay_number));
    }

    @Test
    public void noWithdrawalsShowsEmptyText() throws Exception {
        // A new user from TestKit.signUp has no withdrawals, which the own tab shows as visible
        // empty text with its list hidden.
        open(TestKit.signUp("Ida"), TestKit.HASH);
        assertEquals(View.VISIBLE, yours.getView().findViewById(R.id.empty_text).getVisibility());
        assertEquals(View.GONE, yours.recyclerView.getVisibility());
        // The recent-paid tab still lists its one paid withdrawal.
        assertEquals(1, paid.paidList.size());
    }
}
