// Stand-in for the shrunk build's Firebase database reference (f6.d_2): a path in the database
// that f6.g_2 stands for.
package f6;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONTokener;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class d_2 {

    public final String path;

    public d_2(String path) {
        this.path = path;
    }

    /** The child at the given path. */
    public d_2 b(String child) {
        return new d_2(path.isEmpty() ? child : path + "/" + child);
    }

    /**
     * Reads the value at this path in the background and hands it to the listener on the main
     * thread. With no database URL, or nothing there, no callback comes, as when offline.
     */
    public void a(final n_2 listener) {
        final String url = System.getProperty("firebase.database.url");
        if (url == null) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Object value;
                try (InputStream in = new URL(url + "/" + path + ".json").openStream()) {
                    value = new JSONTokener(new String(in.readAllBytes(), StandardCharsets.UTF_8)).nextValue();
                } catch (Exception e) {
                    return;
                }
                if (value == null || value == org.json.JSONObject.NULL) {
                    return;
                }
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        listener.a(new b_2(value));
                    }
                });
            }
        }).start();
    }
}
