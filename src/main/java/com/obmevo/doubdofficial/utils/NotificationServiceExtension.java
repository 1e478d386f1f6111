/*
 * Intercepts each remote OneSignal notification and sets an AppContextBinder, built from the
 * received context, as the extender on a mutable copy. It then completes the event with that copy,
 * so the changed notification is the one shown.
 */
package com.obmevo.doubdofficial.utils;

import android.content.Context;

import app.session.AppContextBinder;

import com.onesignal.OSMutableNotification;
import com.onesignal.OSNotification;
import com.onesignal.OSNotificationReceivedEvent;
import com.onesignal.OneSignal;

import java.util.Objects;

public class NotificationServiceExtension implements OneSignal.OSRemoteNotificationReceivedHandler {

    @Override
    public void remoteNotificationReceived(Context context, OSNotificationReceivedEvent notificationReceivedEvent) {
        OSNotification notification = notificationReceivedEvent.getNotification();
        // A null notification throws here, before complete is ever called.
        Objects.requireNonNull(notification);

        OSMutableNotification mutableNotification = notification.mutableCopy();
        mutableNotification.setExtender(new AppContextBinder(context));
        notificationReceivedEvent.complete(mutableNotification);

    }
}
