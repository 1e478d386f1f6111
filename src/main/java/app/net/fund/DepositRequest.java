/*
 * Carries a deposit submission as a Volley string request whose form body comes from getParams.
 * Volley asks for the params while building the body, so the session's email and hash and the
 * activity's payment fields are read then. The amount, account and trxId are fixed when the
 * request is made.
 */
package app.net.fund;

import app.session.SessionManager;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import com.obmevo.doubdofficial.activity.fund.AddNewFund;

import java.util.HashMap;
import java.util.Map;

public class DepositRequest extends StringRequest {
    public final AddNewFund fundActivity;
    public final String amount;
    public final String account;
    public final String trxId;
    public DepositRequest(AddNewFund fundActivity, int method, String url, Response.Listener callback, Response.ErrorListener errorListener, String amount, String account, String trxId) {
        super(method, url, callback, errorListener);
        this.fundActivity = fundActivity;
        this.amount = amount;
        this.account = account;
        this.trxId = trxId;
    }

    @Override
    public Map<String, String> getParams() {
        HashMap<String,String> params = new HashMap<>();
        params.put("email", SessionManager.getInstance(fundActivity).getEmail());
        params.put("hash", SessionManager.getInstance(fundActivity).getUserHash());
        params.put("amount", amount);
        params.put("account", account);
        params.put("trx", trxId);
        //payment params
        params.put("ac_number", fundActivity.account);
        params.put("ac_method", fundActivity.name);
        params.put("p_fee", fundActivity.selectedFee);
        // selectedId is an int, so it is sent as text; for example 3 becomes "3".
        params.put("p_point", String.valueOf(fundActivity.selectedId));
        return params;
    }
}
