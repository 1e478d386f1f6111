/*
 * Volley string request for the Google sign-in exchange. It keeps the sign-in result, an avatar
 * URL and the login activity, so that when Volley builds the body it can send the account's email,
 * ID and display name with the avatar and device ID as form fields.
 */
package app.callbacks;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.obmevo.doubdofficial.LoginActivity;

import java.util.HashMap;
import java.util.Map;

public class GoogleLoginRequest extends StringRequest {
    public final LoginActivity activity;
    public final String avatarUrl;
    public final GoogleSignInResult signInResult;

    public GoogleLoginRequest(LoginActivity activity, int method, String url, Response.Listener listener, Response.ErrorListener errorListener, GoogleSignInResult signInResult, String avatarUrl) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.signInResult = signInResult;
        this.avatarUrl = avatarUrl;
    }

    @Override
    public Map<String, String> getParams() {
        // Volley calls this for POST and PUT requests to build the URL-encoded body. The values
        // are read from the sign-in result and the activity at that moment, not at construction.
        HashMap<String, String> params = new HashMap<>();
        params.put("email", signInResult.getSignInAccount().getEmail());
        params.put("hash", signInResult.getSignInAccount().getId());
        params.put("fname", signInResult.getSignInAccount().getDisplayName());
        params.put("avatar", avatarUrl);
        params.put("aid", activity.deviceId);
        return params;
    }
}
