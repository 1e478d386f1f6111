/*
 * Handles the server's reply to a deposit submission. The progress dialog is dismissed first, and
 * then the string reply is parsed as JSON. A false "error" flag shows the server message in a
 * success dialog that cannot be cancelled. A true flag or a parse failure goes through
 * MessageHelper.showMessage.
 */
package app.net.fund;

import android.graphics.Color;

import app.callbacks.FinishActivityClickListener;
import app.callbacks.MessageHelper;

import com.android.volley.Response;
import cn.pedant.SweetAlert.SweetAlertDialog;

import com.obmevo.doubdofficial.activity.fund.AddNewFund;

import org.json.JSONException;
import org.json.JSONObject;

public final class DepositSuccessListener implements Response.Listener {
    public final AddNewFund fundActivity;
    public DepositSuccessListener(AddNewFund fundActivity){
        this.fundActivity = fundActivity;
    }

    @Override
    public final void onResponse(Object response) {
        AddNewFund activity = fundActivity;
        String apiResponse = (String) response;
        activity.progressDialog.dismiss();
        try {
            JSONObject jsonObject = new JSONObject(apiResponse);
            boolean error = jsonObject.getBoolean("error");
            if (!error) {
                String message = jsonObject.getString("message");
                SweetAlertDialog pDialog = new SweetAlertDialog(activity, SweetAlertDialog.SUCCESS_TYPE);
                pDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
                pDialog.setTitleText(" ");
                pDialog.setContentText(message);
                // Because the dialog is not cancelable, Back or an outside tap cannot close it;
                // the user leaves through the confirm button, whose click goes to
                // FinishActivityClickListener.
                pDialog.setCancelable(false);
                pDialog.setConfirmClickListener(new FinishActivityClickListener(true, activity));
                pDialog.show();
            } else {
                MessageHelper.showMessage(activity, jsonObject.getString("message"), true, false);
            }
        } catch (JSONException e) {
            // A reply that fails to parse shows the error. The progress dialog is already closed.
            e.printStackTrace();
            MessageHelper.showMessage(activity, "Something Went Wrong!" + e, true, false);
        }
    }
}
