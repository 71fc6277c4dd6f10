package c9;

import io.reactivex.rxjava3.core.MaybeObserver;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class t<T> extends AbstractMaybeWithUpstream<T, T> {

    public final MaybeSource<? extends T> fallback;

    public t(MaybeSource<T> source, MaybeSource<? extends T> fallback) {
        super(source);
        this.fallback = fallback;
    }

    @Override
    public void subscribeActual(MaybeObserver<? super T> observer) {
        // Only the main source receives the wrapper at first; the fallback is called only after
        // the main source completes.
        source.subscribe(new SwitchIfEmptyMaybeObserver<>(observer, fallback));
    }

    public static final class SwitchIfEmptyMaybeObserver<T> extends AtomicReference<Disposable> implements MaybeObserver<T>, Disposable {

        public final MaybeObserver<? super T> downstream;

        public final MaybeSource<? extends T> fallback;

        public SwitchIfEmptyMaybeObserver(MaybeObserver<? super T> downstream, MaybeSource<? extends T> fallback) {
            this.downstream = downstream;
            this.fallback = fallback;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // Downstream gets this wrapper only when setOnce returns true for d.
            if (DisposableHelper.setOnce(this, d)) {
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onSuccess(T value) {
            downstream.onSuccess(value);
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            // completed without a value: continue with the fallback source
            Disposable d = get();
            // Switching happens only if the reference is not DISPOSED, and the compareAndSet lets
            // just one caller do it. Clearing to null leaves the slot empty for the fallback's
            // upstream.
            if (d != DisposableHelper.DISPOSED && compareAndSet(d, null)) {
                fallback.subscribe(new FallbackMaybeObserver<>(downstream, this));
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
         * Observer for the fallback. It forwards every signal downstream and passes its upstream
         * into the parent's reference, so the parent's dispose() acts on that slot too.
         */
        public static final class FallbackMaybeObserver<T> implements MaybeObserver<T> {

            public final MaybeObserver<? super T> downstream;

            public final AtomicReference<Disposable> parent;

            public FallbackMaybeObserver(MaybeObserver<? super T> downstream, AtomicReference<Disposable> parent) {
                this.downstream = downstream;
                this.parent = parent;
            }

            @Override
            public void onSubscribe(Disposable d) {
                DisposableHelper.setOnce(parent, d);
            }

            @Override
            public void onSuccess(T value) {
                downstream.onSuccess(value);
            }

            @Override
            public void onError(Throwable e) {
                downstream.onError(e);
            }

            @Override
            public void onComplete() {
                downstream.onComplete();
            }

        }
    }
}
