package c9;

import io.reactivex.rxjava3.core.MaybeObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.internal.disposables.SequentialDisposable;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Every signal goes unchanged to s; this reference receives the upstream passed to onSubscribe, and
 * dispose() applies the same DisposableHelper.dispose call to both this and r.
 */
public final class r_2<T> extends AtomicReference<Disposable> implements MaybeObserver<T>, Disposable {

    public final MaybeObserver<? super T> s;

    public final SequentialDisposable r;

    public r_2(MaybeObserver<? super T> downstream) {
        this.s = downstream;
        r = new SequentialDisposable();
    }

    @Override
    public void onSubscribe(Disposable d) {
        DisposableHelper.setOnce(this, d);
    }

    @Override
    public void onSuccess(T t) {
        s.onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        s.onError(e);
    }

    @Override
    public void onComplete() {
        s.onComplete();
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
        DisposableHelper.dispose(r);
    }

    @Override
    public boolean isDisposed() {
        return DisposableHelper.isDisposed(get());
    }
}
