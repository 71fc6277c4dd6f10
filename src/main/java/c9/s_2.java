package c9;

/**
 * Runnable that calls s.a(r) when run; running it twice makes two calls to s.a.
 */
public final class s_2<T> implements Runnable {

    public final q8.j_2<? super T> r;

    public final q8.k_2<T> s;

    public s_2(q8.j_2<? super T> observer, q8.k_2<T> source) {
        this.r = observer;
        this.s = source;
    }

    @Override
    public void run() {
        s.a(r);
    }

}
