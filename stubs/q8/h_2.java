// Stand-in for the shrunk build's reactive Maybe (q8.h_2).
package q8;

public abstract class h_2<T> implements k_2<T> {

    /** subscribe: hands the observer to n. */
    @Override
    public final void a(j_2<? super T> observer) {
        n(observer);
    }

    /** subscribeActual. */
    protected abstract void n(j_2<? super T> observer);
}
