// Stand-in for the shrunk build's reactive Flowable (q8.d_2).
package q8;

public abstract class d_2<T> {

    /** subscribeActual. */
    public abstract void e(s9.b_2<? super T> subscriber);
}
