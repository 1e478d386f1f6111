/*
 * Covers the deposit flow: the AddFund method list, the AddNewFund form it opens, the checks made
 * before sending, and the stored deposit afterwards. openForm lays out the list, clicks a method
 * row's more button, then builds the form from the intent the list started, so the form gets
 * whatever extras the list put there. Results are confirmed both by the SweetAlertDialog and by
 * reading deposit_history back from the server.
 */
package com.obmevo.doubdofficial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.obmevo.doubdofficial.activity.fund.AddFund;
import com.obmevo.doubdofficial.activity.fund.AddNewFund;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class DepositTest extends AppTestBase {

    /** Opens the form of the given method row of AddFund. */
    private AddNewFund openForm(int row) throws Exception {
        AddFund list = Robolectric.buildActivity(AddFund.class).setup().get();
        // The list is taken as ready once its adapter is set.
        waitFor(() -> list.adapter != null);
        RecyclerView rv = list.recyclerView;
        TestKit.layout(rv);
        // Exactly two methods are expected; the tests use row 0 and row 1.
        assertEquals(2, rv.getChildCount());
        assertEquals(View.GONE, list.findViewById(R.id.emptyView).getVisibility());
        rv.getChildAt(row).findViewById(R.id.ptype_more).performClick();
        Intent form = shadowOf(list).getNextStartedActivity();
        assertEquals(AddNewFund.class.getName(), form.getComponent().getClassName());
        // Robolectric only records a started activity, so the form is built here from the captured
        // intent.
        AddNewFund f = Robolectric.buildActivity(AddNewFund.class, form).setup().get();
        // The package spinner's adapter appears only after its data arrives, so the form is
        // returned only then.
        waitFor(() -> f.packageAdapter != null);
        return f;
    }

    private static String text(AddNewFund f, int id) {
        return ((TextView) f.findViewById(id)).getText().toString();
    }

    private SweetAlertDialog submitAndWait(AddNewFund f) throws Exception {
        f.findViewById(R.id.submitBtn).performClick();
        // Any SweetAlertDialog as the latest dialog ends the wait, success or error alike; callers
        // check its type.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog);
        assertTrue(!f.progressDialog.isShowing());
        return (SweetAlertDialog) ShadowDialog.getLatestDialog();
    }

    private JSONObject lastDeposit(String email) throws Exception {
        org.json.JSONArray items = TestKit.post("wt/v1/deposit_history.php", "email=" + email + "&hash=" + TestKit.HASH).getJSONArray("items");
        // The last item is read as the newest deposit, so each test makes one deposit per account.
        return items.getJSONObject(items.length() - 1);
    }

    @Test
    public void methodListOfflineStopsLoading() throws Exception {
        signIn("ana@example.com", "1001");
        // offline swaps the request queue before the activity is built, so its first request
        // already fails.
        offline();
        AddFund list = Robolectric.buildActivity(AddFund.class).setup().get();
        waitFor(() -> list.findViewById(R.id.avi).getVisibility() == View.GONE);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Something Went Wrong!"));
        assertEquals(View.GONE, list.recyclerView.getVisibility());
    }

    @Test
    public void depositThroughMethodListAndForm() throws Exception {
        String email = TestKit.signUp("Dee");
        signIn(email, TestKit.HASH);
        AddNewFund f = openForm(0);
        assertEquals("Bank Transfer", text(f, R.id.nameText));
        assertEquals("0012-3456-7890", text(f, R.id.accountText));
        assertEquals("Send the fee, then enter the transaction id.", text(f, R.id.noticeText));
        assertEquals(3, f.packageSpinner.getCount());
        // Position 2 is the third package; the selection listener runs through the main looper,
        // hence the wait until selectedId reads 7000, after which the fee is 10 USD.
        f.packageSpinner.setSelection(2);
        waitFor(() -> f.selectedId == 7000);
        assertEquals("10 USD", f.selectedFee);

        f.findViewById(R.id.copyBtn).performClick();
        ClipboardManager cm = app.getSystemService(ClipboardManager.class);
        assertEquals("0012-3456-7890", cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Account Number Copied", ShadowToast.getTextOfLatestToast());

        // The checks flag the first empty field and send nothing.
        View submit = f.findViewById(R.id.submitBtn);
        // Each click stops at the first empty field in the order amount, account, transaction id;
        // filling one moves the error on to the next.
        submit.performClick();
        assertEquals("Amount is empty", f.amountInput.getError().toString());
        f.amountInput.setText("10");
        submit.performClick();
        assertEquals("Account is empty", f.accountInput.getError().toString());
        f.accountInput.setText("01811111111");
        submit.performClick();
        assertEquals("Transaction ID is empty", f.remarkInput.getError().toString());
        // No dialog at this point means nothing was sent.
        assertNull(ShadowDialog.getLatestDialog());

        f.remarkInput.setText("TX77");
        SweetAlertDialog ok = submitAndWait(f);
        assertEquals(SweetAlertDialog.SUCCESS_TYPE, ok.getAlertType());
        assertEquals("Deposit request received, it will be checked soon", ok.getContentText());
        // Confirming the success dialog closes the form.
        ok.getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        assertTrue(f.isFinishing());

        JSONObject d = lastDeposit(email);
        // The stored deposit names the package chosen in the spinner, Pro, and keeps the fields as
        // typed.
        assertEquals("Pro", d.getString("package"));
        assertEquals("10", d.getString("amount"));
        assertEquals("01811111111", d.getString("account"));
        assertEquals("Bank Transfer", d.getString("method"));
    }

    @Test
    public void methodWithoutTransactionIdNeedsNone() throws Exception {
        String email = TestKit.signUp("Eli");
        signIn(email, TestKit.HASH);
        AddNewFund f = openForm(1);
        assertEquals("Cash Voucher", text(f, R.id.nameText));
        // The second method hides the transaction id field altogether.
        assertEquals(View.GONE, f.findViewById(R.id.trx_layout).getVisibility());
        f.amountInput.setText("1");
        f.accountInput.setText("V-1");
        // No transaction id is asked for, and the deposit still goes through.
        assertEquals(SweetAlertDialog.SUCCESS_TYPE, submitAndWait(f).getAlertType());
        assertEquals("Cash Voucher", lastDeposit(email).getString("method"));
    }

    @Test
    public void rejectedSessionShowsEmptyView() throws Exception {
        signIn("ana@example.com", "wrong");
        AddFund list = Robolectric.buildActivity(AddFund.class).setup().get();
        View empty = list.findViewById(R.id.emptyView);
        // With a wrong hash no methods come back; the empty view then shows its text, and the list
        // and the loader are hidden.
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals("No Method Found", ((TextView) empty).getText().toString());
        assertEquals(View.GONE, list.recyclerView.getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.avi).getVisibility());
    }
}
