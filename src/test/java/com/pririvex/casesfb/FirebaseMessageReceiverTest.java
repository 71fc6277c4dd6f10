/*
 * Robolectric tests for FirebaseMessageReceiver that deliver a push message by starting the
 * service with the messaging-event action, the message's notification part carried under the
 * gcm.notification.title and gcm.notification.body extras. Each test then reads back, through the
 * shadow of the app's NotificationManager, what the receiver posted: the channel, text, flags and
 * tap target, the same result with SDK_INT forced below Android 12, and nothing at all for a
 * data-only message.
 */
package com.pririvex.casesfb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Build;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class FirebaseMessageReceiverTest {

    /**
     * setAction changes the caller's intent and returns it, so the extras travel with the action;
     * startCommand(0, 1) uses flags 0 and startId 1, and the returned manager is the one whose
     * shadow recorded any post.
     */
    static NotificationManager deliver(Intent message) {
        Robolectric.buildService(FirebaseMessageReceiver.class, message.setAction("com.google.firebase.MESSAGING_EVENT"))
                .create().startCommand(0, 1);
        return RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
    }

    @Test
    public void aMessageWithANotificationPartIsPosted() {
        NotificationManager manager = deliver(new Intent()
                .putExtra("gcm.notification.title", "New messages")
                .putExtra("gcm.notification.body", "Ten new greetings"));
        assertEquals(1, shadowOf(manager).size());
        Notification notification = shadowOf(manager).getNotification(0);
        // The same id is checked on the registered channel below, so the receiver must create the
        // channel as well as post on it.
        assertEquals("notification channel id new", notification.getChannelId());
        assertEquals("New messages", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Ten new greetings", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The auto-cancel bit must be set so a tap dismisses the notification.
        assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        // The pending intent's shadow gives back the intent a tap would launch.
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), opens.getComponent().getClassName());
        assertEquals("notification channel id new", manager.getNotificationChannel("notification channel id new").getId());
    }

    @Test
    public void aMessageIsPostedBeforeAndroid12Too() {
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is a static field, so the finally block restores it; otherwise later tests would
        // run as API level R.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.R);
        try {
            NotificationManager manager = deliver(new Intent()
                    .putExtra("gcm.notification.title", "New messages")
                    .putExtra("gcm.notification.body", "Ten new greetings"));
            assertEquals(1, shadowOf(manager).size());
            assertEquals("Ten new greetings", shadowOf(manager).getNotification(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void aMessageWithoutANotificationPartPostsNone() {
        // The message carries neither gcm.notification key, so it has no notification part.
        NotificationManager manager = deliver(new Intent().putExtra("score", "3"));
        assertEquals(0, shadowOf(manager).size());
    }
}
