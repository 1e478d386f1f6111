/*
 * Button handler that opens Google's sign-in screen with the login activity's Google API client.
 */
package app.callbacks;

import android.view.View;

import com.google.android.gms.auth.api.Auth;
import com.obmevo.doubdofficial.LoginActivity;

public final class LoginClickListener implements View.OnClickListener {
    public final LoginActivity activity;

    @Override
    public final void onClick(View view) {
        // Request code 1 is the code the activity's onActivityResult receives back with the
        // sign-in result.
        this.activity.startActivityForResult(Auth.GoogleSignInApi.getSignInIntent(this.activity.googleClient), 1);
    }

    public LoginClickListener(LoginActivity activity) {
        this.activity = activity;
    }
}
