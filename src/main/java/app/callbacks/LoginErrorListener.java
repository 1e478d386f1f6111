/*
 * Volley error handler for the login request. It shows an ErrorDialog over the login activity,
 * with a message built from a fixed title and the Volley error.
 */
package app.callbacks;

import util.UrlBuilder;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.dialogs.ErrorDialog;

import com.obmevo.doubdofficial.LoginActivity;

public final class LoginErrorListener implements Response.ErrorListener {
    public final LoginActivity activity;

    @Override
    public final void onErrorResponse(VolleyError error) {
        new ErrorDialog(this.activity, true, false, UrlBuilder.errorMessage("Something Went Wrong!", error));
    }

    public LoginErrorListener(LoginActivity activity) {
        this.activity = activity;
    }
}
