/*
 * Runs the app from its launch screen and reports where it ends up. start builds Splash, grants
 * the phone-state permission and delivers the answer, lets a second of main-looper time pass, then
 * builds whatever activity Splash started and gives it time to load. Finally it draws the window
 * to a PNG and prints the activity's name, its title and every visible text, including those of a
 * showing dialog.
 */
package com.obmevo.doubdofficial;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The README's start command: Robolectric creates App and launches Splash, the phone-state
 * permission is granted as the user would, and the screen reached is reported with a screenshot
 * (target/start-screen.png). Not a test: surefire runs it only when named with -Dtest=StartApp.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp extends AppTestBase {

    @Test
    public void start() throws Exception {
        Activity screen = Robolectric.buildActivity(Splash.class, new Intent(app, Splash.class)).setup().get();
        // The permission is granted on the app before the callback, so any later permission check
        // agrees with the granted result.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        screen.onRequestPermissionsResult(1, new String[]{Manifest.permission.READ_PHONE_STATE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        // One second of simulated time lets a delayed start of the next screen run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = shadowOf(screen).getNextStartedActivity();
        // With no started activity, Splash itself is captured.
        if (next != null) {
            // Robolectric only records the started intent, so the target activity is built from it
            // here.
            Class<? extends Activity> target = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            screen = Robolectric.buildActivity(target, next).setup().get();
            // Forty rounds of idling with 25 ms of real sleep give about a second for replies from
            // other threads to be posted and then run on the main looper.
            for (int i = 0; i < 40; i++) { // lets the screen's first server answers arrive
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(25);
            }
        }
        View root = screen.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, which follows the 360 by 640 dp screen
        // of the qualifiers; at xhdpi's 2 pixels per dp that is 720 by 1280.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        // The path is relative to the working directory, so a target directory must exist there.
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        // A dialog draws in its own window, so its texts are gathered from its decor view
        // separately, after a marker entry.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            texts.add("| dialog:");
            collect(dialog.getWindow().getDecorView(), texts);
        }
        System.out.println("Screen reached: " + screen.getClass().getName() + " \"" + screen.getTitle() + "\"");
        System.out.println("Visible texts: " + texts);
        System.out.println("Screenshot: target/start-screen.png");
    }

    /**
     * Walks the view tree depth first in child order, adding each non-empty TextView text; an
     * invisible or gone view is skipped together with all its children.
     */
    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
