/*
 * Sign-in screen. If a session already exists, it goes straight to ContainerMain; otherwise it
 * shows a privacy policy dialog, reads a device identifier, builds the Google Sign-In client and
 * wires the sign-in button. The sign-in result comes back in onActivityResult under request code
 * 1. A successful result is then sent with the photo URL string, or "none", as a
 * GoogleLoginRequest through the shared RequestQueueManager, and the response and error listeners
 * both receive this activity.
 */
package com.obmevo.doubdofficial;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.callbacks.LoginErrorListener;
import com.app.base.PrivacyWebViewClient;
import app.callbacks.LoginResponseListener;
import app.callbacks.GoogleLoginRequest;
import app.callbacks.LoginClickListener;
import app.callbacks.LoginDismissListener;
import com.app.base.helper.RewardedAdController;
import app.session.SessionManager;
import app.session.RequestQueueManager;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.shobhitpuri.custombuttons.GoogleSignInButton;

import java.net.MalformedURLException;
import java.net.URL;

public class LoginActivity extends AppCompatActivity implements GoogleApiClient.OnConnectionFailedListener {

    public GoogleApiClient googleClient;
    public TelephonyManager telephonyManager;
    /**
     * Set in onCreate, either from ANDROID_ID on API 29 and newer or from the telephony device id
     * when the phone-state permission is already held. It stays null when that permission has to
     * be requested, since this class does not set it after a grant.
     */
    public String deviceId;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 is handled here; any other result goes to super only.
        if (requestCode == 1) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            if (result.isSuccess()) {
                // "none" is sent when the account has no photo or its URL fails to parse. A URL
                // that parses is sent in its string form.
                String image = "none";
                if (result.getSignInAccount().getPhotoUrl()!=null){
                    try {
                        URL proImgUrl = new URL(result.getSignInAccount().getPhotoUrl().toString());
                        image = proImgUrl + "";
                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                    }
                }
                // The request carries the whole sign-in result plus the image string. Its outcome
                // goes to LoginResponseListener or LoginErrorListener.
                GoogleLoginRequest request = new GoogleLoginRequest(LoginActivity.this, 1, "https://backend.example/wt/v1/go_login.php", new LoginResponseListener(LoginActivity.this), new LoginErrorListener(LoginActivity.this), result, image);
                RequestQueueManager.getInstance(LoginActivity.this).addToQueue(request);
            } else {
                // Every unsuccessful result, including the user backing out, shows this same
                // toast.
                Toast.makeText(getApplicationContext(), "Sign in cancel", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        Toast.makeText(this, "SignIn " + connectionResult.getErrorMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_LAYOUT_NO_LIMITS lets the layout extend past the screen bounds, under the system
        // bars.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        setContentView(R.layout.login_activity);
        // finish() only marks the activity to close, so the next line still launches
        // ContainerMain. The return skips the dialog, the ad setup and the sign-in setup.
        if (SessionManager.getInstance(this).isLoggedIn()) {
            finish();
            startActivity(new Intent(LoginActivity.this, ContainerMain.class));
            return;
        }
        new RewardedAdController(LoginActivity.this);

        {
            // Shown on every visit while signed out, with the policy page loaded in a WebView. Its
            // single button uses the shared LoginDismissListener.
            String url = "https://backend.example/wt/web/privacy.html";
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Privacy Policy");
            WebView wv = new WebView(this);
            wv.loadUrl(url);
            wv.setWebViewClient(new PrivacyWebViewClient(LoginActivity.this));
            builder.setView(wv);
            builder.setNegativeButton("i'm Agree and Continue", LoginDismissListener.INSTANCE);
            builder.show();
        }

        // The telephony device id is not available to ordinary apps from API 29 on, so ANDROID_ID
        // is used there instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        } else {
            telephonyManager = (TelephonyManager) LoginActivity.this.getSystemService(Context.TELEPHONY_SERVICE);
            if (androidx.core.content.ContextCompat.checkSelfPermission(LoginActivity.this, android.Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                // This class has no onRequestPermissionsResult, so a grant given here fills
                // deviceId only on a later onCreate.
                androidx.core.app.ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.READ_PHONE_STATE}, 1);
            }else {
                deviceId = telephonyManager.getDeviceId();
            }
        }
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build();
        // enableAutoManage ties the client's connect and disconnect to this activity's lifecycle,
        // and connection failures come to onConnectionFailed.
        googleClient = new GoogleApiClient.Builder(this).enableAutoManage(this, this).addApi(Auth.GOOGLE_SIGN_IN_API, gso).build();
        GoogleSignInButton gSignIn = findViewById(R.id.sign_in_button);
        gSignIn.setOnClickListener(new LoginClickListener(this));
    }
}
