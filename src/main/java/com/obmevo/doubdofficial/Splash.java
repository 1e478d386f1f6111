/*
 * Entry screen with no layout of its own. Unless t.D returns true for this package name, it
 * requires the phone-state permission and then, after 500 ms, opens ContainerMain or LoginActivity
 * depending on the saved session. When the permission is missing, it is requested first and
 * navigation waits for onRequestPermissionsResult. When t.D returns true, an ObsoleteApkDialog is
 * created and nothing else runs.
 */
package com.obmevo.doubdofficial;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import b.x.t;

import app.session.ObsoleteApkDialog;
import app.session.SessionManager;

public class Splash extends AppCompatActivity {
    /**
     * Created in onCreate on the main thread, so the delayed navigation runs on the UI thread.
     */
    public Handler delayHandler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        delayHandler = new Handler();
        boolean goahead = true;
        try {
            boolean clone = t.D(Splash.this,"com.obmevo.doubdofficial");
            if (clone){
                goahead = false;
                ObsoleteApkDialog dialog = new ObsoleteApkDialog(Splash.this);
            }
        }catch (Exception ex){goahead = true;}
        if (goahead){
        if (androidx.core.content.ContextCompat.checkSelfPermission(Splash.this, android.Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            androidx.core.app.ActivityCompat.requestPermissions(Splash.this, new String[]{android.Manifest.permission.READ_PHONE_STATE}, 1);
        } else {
            delayHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    navigateNext(Splash.this);
                }
            }, 500);
        }}
    }

    //Request to get Mobile device read phone state permission
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A denial only shows a toast and leaves the user on this screen. Navigation happens only
        // after a grant, for example when the app is opened again.
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //Allow the request
                if (androidx.core.content.ContextCompat.checkSelfPermission(Splash.this, android.Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                    delayHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            navigateNext(Splash.this);

                        }
                    }, 500);
                }
            } else {
                Toast.makeText(this, "You Have To Give Permission!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Static and given the splash, so both delayed runnables can share it. finish() takes the
     * splash off the back stack, so pressing back on the next screen does not return here.
     */
    public static void navigateNext(Splash splash) {
        //navigating next screen
        if (SessionManager.getInstance(splash).isLoggedIn()) {
            splash.startActivity(new Intent(splash, ContainerMain.class));
        } else {
            splash.startActivity(new Intent(splash, LoginActivity.class));
        }
        splash.finish();
    }
}
