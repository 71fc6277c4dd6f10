// Stand-in for the shrunk build's reactive-streams Subscriber (s9.b_2).
package s9;

public interface b_2<T> {

    /** onSubscribe. */
    void e(c_2 subscription);

    /** onNext. */
    void d(T t);

    /** onError. */
    void a(Throwable e);

    /** onComplete. */
    void b();
}
