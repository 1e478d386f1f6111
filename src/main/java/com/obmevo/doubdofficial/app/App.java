/*
 * Starts the OneSignal SDK with the application context and sets its app id when the process
 * starts.
 */
package com.obmevo.doubdofficial.app;

import android.app.Application;

import com.onesignal.OneSignal;

public class App extends Application {



    @Override
    public void onCreate() {
        super.onCreate();
        OneSignal.initWithContext(this);


        OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID");

    }
}
