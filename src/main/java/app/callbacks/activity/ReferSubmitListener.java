/*
 * Handles the server's reply to a refer submission, parsing the string reply as JSON. A false
 * "error" flag opens ContainerMain and closes the current activities. A true flag shows the
 * server's "message" in an error-type SweetAlertDialog. Unparsable text goes to ErrorDialog with
 * the exception appended. The progress dialog is closed before any of these run.
 */
package app.callbacks.activity;

import android.content.Intent;

import app.dialogs.ErrorDialog;

import com.android.volley.Response;
import cn.pedant.SweetAlert.SweetAlertDialog;

import com.obmevo.doubdofficial.ContainerMain;
import com.obmevo.doubdofficial.activity.ReferSubmitActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class ReferSubmitListener implements Response.Listener {
    public final ReferSubmitActivity referActivity;

    public ReferSubmitListener(ReferSubmitActivity referActivity){
        this.referActivity = referActivity;
    }

    @Override
    public void onResponse(Object response) {
        String apiResponse = (String) response;
        referActivity.progressDialog.dismiss();
        //JSON
        try {
            JSONObject jsonObject = new JSONObject(apiResponse);
            boolean error = jsonObject.getBoolean("error");
            if (!error) {
                Intent intent = new Intent(referActivity.getApplicationContext(), ContainerMain.class);
                referActivity.startActivity(intent);
                // finishAffinity finishes this activity and the ones below it that share its
                // affinity, so Back from ContainerMain does not return to the refer screen.
                referActivity.finishAffinity();
            } else {
                String message = jsonObject.getString("message");
                SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(referActivity, SweetAlertDialog.ERROR_TYPE);
                sweetAlertDialog.setTitleText(" ")
                        .setContentText(message)
                        .show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            new ErrorDialog(referActivity, true, false, "Something Went Wrong!" + e);
        }
        referActivity.progressDialog.dismiss();
    }
}
