// Stand-in for the shrunk build's received push message (y7.u_2), built from the extras that
// carry it; its notification part sits under gcm.notification.title and gcm.notification.body.
package y7;

import android.os.Bundle;

public class u_2 {

    public final Bundle data;

    public u_2(Bundle data) {
        this.data = data == null ? new Bundle() : data;
    }

    /** The notification part, or null when the message has none. */
    public a_2 i() {
        String title = data.getString("gcm.notification.title");
        String body = data.getString("gcm.notification.body");
        return title == null && body == null ? null : new a_2(title, body);
    }

    public static class a_2 {

        public final String a;
        public final String b;

        public a_2(String title, String body) {
            this.a = title;
            this.b = body;
        }
    }
}
