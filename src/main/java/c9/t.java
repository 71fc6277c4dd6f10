package c9;

import io.reactivex.rxjava3.core.MaybeObserver;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class t<T> extends AbstractMaybeWithUpstream<T, T> {

    public final MaybeSource<? extends T> s;

    public t(MaybeSource<T> source, MaybeSource<? extends T> fallback) {
        super(source);
        this.s = fallback;
    }

    @Override
    public void subscribeActual(MaybeObserver<? super T> observer) {
        // Only the main source r receives the wrapper at first; the fallback s is called only
        // after r completes.
        r.subscribe(new a_2<>(observer, s));
    }

    public static final class a_2<T> extends AtomicReference<Disposable> implements MaybeObserver<T>, Disposable {

        public final MaybeObserver<? super T> r;

        public final MaybeSource<? extends T> s;

        public a_2(MaybeObserver<? super T> downstream, MaybeSource<? extends T> fallback) {
            this.r = downstream;
            this.s = fallback;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // Downstream gets this wrapper only when setOnce returns true for d.
            if (DisposableHelper.setOnce(this, d)) {
                r.onSubscribe(this);
            }
        }

        @Override
        public void onSuccess(T value) {
            r.onSuccess(value);
        }

        @Override
        public void onError(Throwable e) {
            r.onError(e);
        }

        @Override
        public void onComplete() {
            // completed without a value: continue with the fallback source
            Disposable d = get();
            // Switching happens only if the reference is not DISPOSED, and the compareAndSet lets
            // just one caller do it. Clearing to null leaves the slot empty for the fallback's
            // upstream.
            if (d != DisposableHelper.DISPOSED && compareAndSet(d, null)) {
                s.subscribe(new a_3<>(r, this));
            }
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override
        public boolean isDisposed() {
            return DisposableHelper.isDisposed(get());
        }

        /**
         * Observer for the fallback. It forwards every signal to r and passes its upstream into
         * the parent's reference, so the parent's dispose() acts on that slot too.
         */
        public static final class a_3<T> implements MaybeObserver<T> {

            public final MaybeObserver<? super T> r;

            public final AtomicReference<Disposable> s;

            public a_3(MaybeObserver<? super T> downstream, AtomicReference<Disposable> parent) {
                this.r = downstream;
                this.s = parent;
            }

            @Override
            public void onSubscribe(Disposable d) {
                DisposableHelper.setOnce(s, d);
            }

            @Override
            public void onSuccess(T value) {
                r.onSuccess(value);
            }

            @Override
            public void onError(Throwable e) {
                r.onError(e);
            }

            @Override
            public void onComplete() {
                r.onComplete();
            }

        }
    }
}
