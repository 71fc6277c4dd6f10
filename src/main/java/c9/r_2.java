/*
 * A MaybeObserver that is also the Disposable for its own chain. The upstream lives in the
 * object's own reference and a second slot sits in task, so one dispose() reaches both.
 * onSubscribe only stores d and never calls downstream.onSubscribe.
 */
package c9;

import io.reactivex.rxjava3.core.MaybeObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.internal.disposables.SequentialDisposable;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Every signal goes unchanged downstream; this reference receives the upstream passed to
 * onSubscribe, and dispose() applies the same DisposableHelper.dispose call to both this and task.
 */
public final class r_2<T> extends AtomicReference<Disposable> implements MaybeObserver<T>, Disposable {

    public final MaybeObserver<? super T> downstream;

    /**
     * Extra slot that is disposed together with the upstream; isDisposed() does not look at it.
     */
    public final SequentialDisposable task;

    public r_2(MaybeObserver<? super T> downstream) {
        this.downstream = downstream;
        task = new SequentialDisposable();
    }

    @Override
    public void onSubscribe(Disposable d) {
        // setOnce keeps only the first d. A later one, or one arriving after dispose(), is
        // disposed instead of stored.
        DisposableHelper.setOnce(this, d);
    }

    @Override
    public void onSuccess(T t) {
        downstream.onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        downstream.onError(e);
    }

    @Override
    public void onComplete() {
        downstream.onComplete();
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
        DisposableHelper.dispose(task);
    }

    @Override
    public boolean isDisposed() {
        return DisposableHelper.isDisposed(get());
    }
}
