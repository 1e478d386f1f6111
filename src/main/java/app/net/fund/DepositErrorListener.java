/*
 * Handles a failed deposit request by dismissing AddNewFund's progress dialog, which was opened
 * when the request was queued, and toasting a message with the Volley error's text appended.
 */
package app.net.fund;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.obmevo.doubdofficial.activity.fund.AddNewFund;

public final class DepositErrorListener implements Response.ErrorListener {
    public final AddNewFund fundActivity;
    public DepositErrorListener(AddNewFund activity){
        fundActivity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        AddNewFund activity = fundActivity;
        activity.progressDialog.dismiss();
        Toast.makeText(activity, "Something Went Wrong!"+error, Toast.LENGTH_SHORT).show();
    }
}
