// Stand-in for the shrunk build's interstitial ad (u3.a_2). The ad service is not rebuilt: every
// load succeeds a moment later on the main thread, unless a test sets loadError, and showing an
// ad reports it shown, seen and dismissed at once.
package u3;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.result.c_2;

public class a_2 {

    /** When set (by a test), loads fail with this error. */
    public static l3.i loadError;

    public c_2 callback;

    /** Loads an ad and hands it, or the load error, to the callback afterwards. */
    public static void b(Context context, String adUnitId, l3.e_2 request, final b_2 loadCallback) {
        final l3.i error = loadError;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (error != null) {
                    loadCallback.p(error);
                } else {
                    loadCallback.s(new a_2());
                }
            }
        });
    }

    /** Sets the full-screen content callback. */
    public void c(c_2 callback) {
        this.callback = callback;
    }

    /** Shows the ad; the callback set by then hears of it afterwards. */
    public void e(Activity activity) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.t();
                    callback.r();
                    callback.o();
                }
            }
        });
    }
}
