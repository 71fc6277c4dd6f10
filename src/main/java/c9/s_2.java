package c9;

import io.reactivex.rxjava3.core.MaybeObserver;
import io.reactivex.rxjava3.core.MaybeSource;

/**
 * Runnable that subscribes the observer to the source when run; running it twice subscribes it
 * twice.
 */
public final class s_2<T> implements Runnable {

    public final MaybeObserver<? super T> observer;

    public final MaybeSource<T> source;

    public s_2(MaybeObserver<? super T> observer, MaybeSource<T> source) {
        this.observer = observer;
        this.source = source;
    }

    @Override
    public void run() {
        source.subscribe(observer);
    }

}
