// Stand-in for Firebase Cloud Messaging's service: the push service delivers each message as a
// com.google.firebase.MESSAGING_EVENT intent whose extras hold it, and d(...) receives it.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && "com.google.firebase.MESSAGING_EVENT".equals(intent.getAction())) {
            d(new y7.u_2(intent.getExtras()));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** A message has been received. */
    public void d(y7.u_2 message) {
    }
}
