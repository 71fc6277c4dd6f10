// Stand-in for the shrunk build's notification builder (z.n_2), building a framework
// android.app.Notification on the given channel.
package z;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

public class n_2 {

    public final Context context;
    public final String channelId;
    /** Takes the icon, the vibration pattern and the flags. */
    public final Notification s = new Notification();
    /** The content intent. */
    public PendingIntent g;
    public CharSequence title;
    public CharSequence text;

    public n_2(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    /** Sets or clears a notification flag. */
    public void e(int flag, boolean on) {
        s.flags = on ? s.flags | flag : s.flags & ~flag;
    }

    public void d(CharSequence title) {
        this.title = title;
    }

    public void c(CharSequence text) {
        this.text = text;
    }

    public Notification a() {
        Notification notification = new Notification.Builder(context, channelId)
                .setSmallIcon(s.icon)
                .setContentTitle(title)
                .setContentText(text)
                .setContentIntent(g)
                .setVibrate(s.vibrate)
                .build();
        notification.flags |= s.flags;
        return notification;
    }
}
