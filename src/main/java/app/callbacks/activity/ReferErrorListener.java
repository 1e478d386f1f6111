/*
 * Volley error handler for the referral-list request. It closes the loading dialog opened for that
 * request, prints the error and shows a Connection Problem toast.
 */
package app.callbacks.activity;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.obmevo.doubdofficial.activity.ReferActivity;

public final class ReferErrorListener implements Response.ErrorListener {
    public final ReferActivity activity;

    @Override
    public final void onErrorResponse(VolleyError error) {
        activity.loader.dialog.dismiss();
        error.printStackTrace();
        Toast.makeText(activity, "Connection Problem", Toast.LENGTH_SHORT).show();
    }

    public ReferErrorListener(ReferActivity activity) {
        this.activity = activity;
    }
}
