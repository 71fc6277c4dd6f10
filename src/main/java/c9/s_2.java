package c9;

import io.reactivex.rxjava3.core.MaybeObserver;
import io.reactivex.rxjava3.core.MaybeSource;

/**
 * Runnable that calls s.subscribe(r) when run; running it twice makes two calls to s.subscribe.
 */
public final class s_2<T> implements Runnable {

    public final MaybeObserver<? super T> r;

    public final MaybeSource<T> s;

    public s_2(MaybeObserver<? super T> observer, MaybeSource<T> source) {
        this.r = observer;
        this.s = source;
    }

    @Override
    public void run() {
        s.subscribe(r);
    }

}
