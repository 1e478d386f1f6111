package com.obmevo.doubdofficial;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void splashToLogin() {
        ShadowApplication app = shadowOf(org.robolectric.RuntimeEnvironment.getApplication());
        app.grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
        Splash s = Robolectric.buildActivity(Splash.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        Intent next = shadowOf(s).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        LoginActivity l = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        assertNotNull(l.findViewById(R.id.sign_in_button));
    }
}
