// Stand-in for the shrunk build's reactive Maybe observer (q8.j_2).
package q8;

/** Receives at most one of f, a or b after c. */
public interface j_2<T> {

    /** onSubscribe: the handle to dispose the upstream. */
    void c(s8.b_2 d);

    /** onSuccess. */
    void f(T t);

    /** onError. */
    void a(Throwable e);

    /** onComplete: finished without a value. */
    void b();
}
