// Stand-in for the shrunk build's interstitial load callback (u3.b_2).
package u3;

public abstract class b_2 {

    /** The ad (a u3.a_2) has loaded. */
    public abstract void s(Object ad);

    /** The ad failed to load. */
    public abstract void p(l3.i loadAdError);
}
