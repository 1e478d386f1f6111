/*
 * Handles a failed refer submission by closing the refer screen's progress dialog and passing
 * ErrorDialog a fixed message with the Volley error's text appended.
 */
package app.callbacks.activity;

import app.dialogs.ErrorDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.obmevo.doubdofficial.activity.ReferSubmitActivity;

public class ReferSubmitErrorListener implements Response.ErrorListener {
    public final ReferSubmitActivity referActivity;

    public ReferSubmitErrorListener(ReferSubmitActivity referActivity){
        this.referActivity = referActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        referActivity.progressDialog.dismiss();
        new ErrorDialog(referActivity, true, false, "Something Went Wrong!" + error);
    }
}
