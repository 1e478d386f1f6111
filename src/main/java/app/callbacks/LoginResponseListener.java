/*
 * Handles the server's reply to the Google login request. The reply text is parsed as JSON. If the
 * error flag is set, the server's message is shown in an error dialog and the method stops.
 * Otherwise the email and hash are saved in the private loginShared1 preferences with the login
 * flag set, and the user moves on to the referral-code screen or the main container. A JSON parse
 * or missing-key failure shows a toast instead.
 */
package app.callbacks;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.obmevo.doubdofficial.ContainerMain;
import com.obmevo.doubdofficial.LoginActivity;
import com.obmevo.doubdofficial.activity.ReferSubmitActivity;

import app.session.SessionManager;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginResponseListener implements Response.Listener {
    public final LoginActivity activity;

    @Override
    public void onResponse(Object response) {
        try {
            // The response is the raw string delivered by the StringRequest, so this cast holds
            // for that request type.
            JSONObject obj = new JSONObject((String) response);
            if (obj.getBoolean("error")) {
                new SweetAlertDialog(activity, SweetAlertDialog.ERROR_TYPE).setTitleText(" ").setContentText(obj.getString("message")).show();
                return;
            }
            Log.d("serverGoogleLogin", "onResponse: login succeeded");
            // This call comes before SessionManager.context is read below; its return value is not
            // used.
            SessionManager.getInstance(activity.getApplicationContext());
            String email = obj.getString("email");
            String hash = obj.getString("hash");
            SharedPreferences sharedPreferences = SessionManager.context.getSharedPreferences("loginShared1", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt("userid", 1);
            editor.putString("mobile", email);
            editor.putString("userhash", hash);
            editor.putBoolean("LOGIN", true);
            // apply writes to disk in the background, but the in-memory preferences already hold
            // the new values for the next screen.
            editor.apply();
            // A from value of 2 sends the user to ReferSubmitActivity; any other value goes to
            // ContainerMain.
            if (obj.getInt("from") == 2) {
                activity.startActivity(new Intent(activity.getApplicationContext(), ReferSubmitActivity.class));
            } else {
                activity.startActivity(new Intent(activity.getApplicationContext(), ContainerMain.class));
            }
            // finishAffinity closes this activity and those beneath it in the task, so Back does
            // not lead to the login screen.
            activity.finishAffinity();
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }


    public LoginResponseListener(LoginActivity activity) {

        this.activity = activity;
    }
}
