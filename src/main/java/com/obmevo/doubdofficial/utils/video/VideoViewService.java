/*
 * Draws a full-screen, translucent, non-focusable overlay window and drives it with a Handler and
 * a CountdownTask. onCreate adds the overlay, finds the timeUp text and creates the handler and
 * the runnable. onStartCommand always follows onCreate; it reads the token, raw id, video id and
 * duration extras and posts the runnable after intervalMs. The stop button's StopClickListener and
 * the CountdownTask both receive this service, so its public fields are the state they share.
 * onDestroy removes pending posts of the runnable and then the overlay.
 */
package com.obmevo.doubdofficial.utils.video;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import app.session.video.CountdownTask;
import app.session.video.StopClickListener;

import com.obmevo.doubdofficial.R;

public class VideoViewService extends Service {
    public WindowManager windowManager;
    public View overlayView;
    public int position = 0;
    public int intervalMs = 1000; // 1 second
    public boolean launched = false;

    public Handler handler;
    public Runnable updateRunnable;
    public int videoId,duration;
    public TextView timeText;
    public String token,rawId;
    public AudioManager audioManager;


    @Override
    public IBinder onBind(Intent intent) {
        Log.d("VireService89",  "onBind: " );
        return null;
    }

    @Override
    public void onCreate() {

        super.onCreate();
        Log.d("VireService89", "onCreate: ");
        // Inflate the overlay layout
        LayoutInflater inflater = LayoutInflater.from(this);
        // With a null parent the layout root's own layout parameters are dropped, and the window
        // parameters below size it instead.
        overlayView = inflater.inflate(R.layout.video_view_service, null);

        // Set the layout parameters
        WindowManager.LayoutParams params;
        // TYPE_APPLICATION_OVERLAY is the overlay type from Android 8.0 (API 26) on, where
        // TYPE_SYSTEM_ALERT may no longer be used. Both need the draw-over-other-apps permission,
        // or addView throws.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            params = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    PixelFormat.TRANSLUCENT
            );
        } else {
            params = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.TYPE_SYSTEM_ALERT,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    PixelFormat.TRANSLUCENT
            );
        }
        // With BOTTOM gravity, y moves the window 150 pixels up from the bottom edge.
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        params.x = 0;
        params.y = 150;

        // Get the WindowManager and add the overlay view
        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);


        if (windowManager!=null){
            windowManager.addView(overlayView,params);

        }else
            Toast.makeText(this, "mWindowManager is null", Toast.LENGTH_SHORT).show();


        timeText=overlayView.findViewById(R.id.timeUp);

        //Initialize...
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        // The no-argument Handler binds to the looper of the thread running onCreate, the main
        // thread, so the runnable may update timeText.
        handler=new Handler();
        updateRunnable=new CountdownTask(this);



        overlayView.findViewById(R.id.stop_btn).setOnClickListener(new StopClickListener(this));
        Log.d("VireService89", "onCreateEnd: ");

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d("VireService89",  "onDestroy: " );
        if (handler!=null && updateRunnable!=null)
            handler.removeCallbacks(updateRunnable);
        if (overlayView != null) {
            windowManager.removeView(overlayView);
        }

    }


    /**
     * Each call posts the runnable once more, so a second start while running leaves two pending
     * posts; removeCallbacks in onDestroy clears every pending post of it.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d("VireService89", "onStartCommand: " );
        //Initialize VideoDetail...
        token=intent.getStringExtra("TOKEN");
        rawId=intent.getStringExtra("RAW_ID");
        videoId = intent.getIntExtra("_ID",0);
        // A missing extra gives 0 for videoId and duration, and null for token and rawId.
        duration = intent.getIntExtra("DURATION",0);


        //start watching...
        handler.postDelayed(updateRunnable,intervalMs);
        // Asks the system to recreate the service if its process is killed while it is running,
        // with the same intent again, so its extras are there.
        return START_REDELIVER_INTENT;
    }

}
