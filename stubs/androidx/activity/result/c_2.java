// Stand-in for the shrunk build's ads full-screen content callback (androidx.activity.result.c_2).
package androidx.activity.result;

public abstract class c_2 {

    /** The ad was clicked. */
    public void n() {
    }

    /** The ad was dismissed. */
    public void o() {
    }

    /** The ad failed to show. */
    public void q(l3.a_2 adError) {
    }

    /** An impression was recorded. */
    public void r() {
    }

    /** The ad was shown. */
    public void t() {
    }
}
