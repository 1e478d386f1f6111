package com.obmevo.doubdofficial.app;

import android.app.Application;

import c.g.r2;

public class App extends Application {



    /**
     * Runs once per process before any activity starts, so this setup applies to every screen.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        r2.y(this);


        r2.L("YOUR_ONESIGNAL_APP_ID");

    }
}
