package com.obmevo.doubdofficial.utils;

import android.content.Context;

import app.session.AppContextBinder;

import c.g.j1;
import c.g.k1;
import c.g.q1;
import c.g.r2;

import java.util.Objects;

public class NotificationServiceExtension implements r2.q {

    @Override
    public void remoteNotificationReceived(Context context, q1 notificationReceivedEvent) {
        k1 notification = notificationReceivedEvent.d;
        // Throws before any wrapping if the event carries no notification.
        Objects.requireNonNull(notification);

        k1 mutableNotification = new j1(notification);
        mutableNotification.a=new AppContextBinder(context);
        notificationReceivedEvent.a(mutableNotification);

    }
}
