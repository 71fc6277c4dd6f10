// Stand-in for the shrunk build's reactive Observable (q8.l_2).
package q8;

public abstract class l_2<T> {

    /** subscribeActual. */
    public abstract void f(n_2<? super T> observer);
}
