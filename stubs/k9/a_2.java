// Stand-in for the shrunk build's reactive plugins (k9.a_2).
package k9;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public final class a_2 {

    private a_2() {
    }

    /** Reports an error that cannot be delivered downstream. */
    public static void c(Throwable e) {
        RxJavaPlugins.onError(e);
    }
}
