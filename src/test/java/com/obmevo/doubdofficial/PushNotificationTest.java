/*
 * Checks that the notification handler completes the received event with a new notification whose
 * extender is an AppContextBinder holding the application context, and that this extender colors a
 * built notification with colorPrimary. The OneSignal package is instrumented so ShadowEvent can
 * replace the event's constructor, getNotification and complete: the constructor keeps the
 * notification it is given and complete records its argument for the test to read.
 */
package com.obmevo.doubdofficial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import app.session.AppContextBinder;

import com.obmevo.doubdofficial.utils.NotificationServiceExtension;
import com.onesignal.OSNotification;
import com.onesignal.OSNotificationController;
import com.onesignal.OSNotificationReceivedEvent;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * instrumentedPackages lets Robolectric shadow classes outside the Android framework, which
 * ShadowEvent needs.
 */
@Config(instrumentedPackages = "com.onesignal", shadows = PushNotificationTest.ShadowEvent.class)
public class PushNotificationTest extends AppTestBase {

    /** Stands for the event the library hands over; records what it is completed with. */
    @Implements(OSNotificationReceivedEvent.class)
    public static class ShadowEvent {
        /**
         * received is what the handler reads; completed stays null until complete is called.
         */
        OSNotification received, completed;

        @Implementation
        protected void __constructor__(OSNotificationController controller, OSNotification notification) {
            received = notification;
        }

        @Implementation
        public OSNotification getNotification() {
            return received;
        }

        @Implementation
        public void complete(OSNotification notification) {
            completed = notification;
        }
    }

    @Test
    public void completesWithCopyExtendedByContext() {
        // An empty anonymous subclass is enough, since only its identity is compared.
        OSNotification n = new OSNotification() { };
        // The constructor is called reflectively with explicit parameter types, so a null
        // controller still selects the right constructor.
        OSNotificationReceivedEvent event = ReflectionHelpers.callConstructor(OSNotificationReceivedEvent.class,
                ClassParameter.from(OSNotificationController.class, null), ClassParameter.from(OSNotification.class, n));
        new NotificationServiceExtension().remoteNotificationReceived(app, event);

        OSNotification done = ((ShadowEvent) Shadow.extract(event)).completed;
        // Completing with a different object shows the handler built a copy instead of completing
        // the original.
        assertNotSame(n, done);
        AppContextBinder binder = (AppContextBinder) done.getNotificationExtender();
        assertSame(app, binder.context);

        // Extending a builder applies the binder, and the color it sets must match colorPrimary
        // read through the same context.
        NotificationCompat.Builder b = new NotificationCompat.Builder(app, "push").extend(binder);
        assertEquals(ContextCompat.getColor(app, R.color.colorPrimary), b.build().color);
    }
}
