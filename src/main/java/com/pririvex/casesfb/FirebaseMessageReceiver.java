/*
 * Handles each incoming message in d. When i() is non-null, its fields a and b become the title
 * and text set on notificationBuilder, which is then posted as a notification that opens
 * MainActivity when tapped. On Android O and later the channel named by channelId is created
 * before posting, and every message uses the same notification id.
 */
package com.pririvex.casesfb;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.google.firebase.messaging.FirebaseMessagingService;

import y7.u_2;

import z.n_2;

public class FirebaseMessageReceiver extends FirebaseMessagingService {

    @Override
    public void d(u_2 remoteMessage) {

        // A notification is posted only when i() is non-null.
        if (remoteMessage.i() != null) {

            String title = remoteMessage.i().a;
            String message = remoteMessage.i().b;

            Intent intent = new Intent(this, MainActivity.class);
            // CLEAR_TOP reuses an existing MainActivity in the task and closes the activities
            // above it instead of stacking another copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // From Android M the flags are FLAG_IMMUTABLE | FLAG_UPDATE_CURRENT. From Android S, a
            // PendingIntent must state whether it is mutable.
            PendingIntent pendingIntent = PendingIntent.getActivity(this,
                    0, intent,Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                            ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT
                            : PendingIntent.FLAG_UPDATE_CURRENT);
            // The same id goes to notificationBuilder and to the NotificationChannel below; on
            // Android O and later a notification shows only on a channel that exists.
            String channelId = "notification channel id new";
            n_2 notificationBuilder = new n_2(getApplicationContext(), channelId);
            notificationBuilder.s.icon = R.drawable.ic_baseline_notifications_black;
            notificationBuilder.e(Notification.FLAG_AUTO_CANCEL, true);
            notificationBuilder.s.vibrate = new long[]{1000, 1000, 1000, 1000, 1000};
            notificationBuilder.e(Notification.FLAG_ONLY_ALERT_ONCE, true);
            notificationBuilder.g = pendingIntent;
            notificationBuilder.d(title);
            notificationBuilder.c(message);
            notificationBuilder.s.icon = R.drawable.ic_baseline_notifications_black;
            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            // NotificationChannel exists only from API 26, and creating a channel whose id is
            // already registered does not add a second one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String channelName = "web_app";
                NotificationChannel notificationChannel =
                        new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
                notificationManager.createNotificationChannel(notificationChannel);
            }

            // With the fixed id 0, each new message replaces the notification left by the previous
            // one.
            int notificationId = 0;
            notificationManager.notify(notificationId, notificationBuilder.a());
        }
    }
}
