// Stand-in for the shrunk build's Firebase Realtime Database (f6.g_2). Its servers can't be had:
// the data are read from the URL in the system property firebase.database.url, the way the
// database's REST form serves them (GET <url>/<path>.json); a file: URL works the same.
package f6;

public class g_2 {

    public static final g_2 instance = new g_2();

    /** The database. */
    public static g_2 a() {
        return instance;
    }

    /** The root reference. */
    public d_2 b() {
        return new d_2("");
    }
}
