// Stand-in for the shrunk build's reactive Observer (q8.n_2).
package q8;

public interface n_2<T> {

    /** onSubscribe. */
    void c(s8.b_2 d);

    /** onNext. */
    void d(T t);

    /** onError. */
    void a(Throwable e);

    /** onComplete. */
    void b();
}
