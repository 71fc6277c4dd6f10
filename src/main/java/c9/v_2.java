package c9;

import io.reactivex.rxjava3.core.MaybeObserver;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.internal.observers.DeferredScalarDisposable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public final class v_2<T> extends Observable<T> {

    public final MaybeSource<T> source;

    public v_2(MaybeSource<T> source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        source.subscribe(new MaybeToObservableObserver<>(observer));
    }

    public static final class MaybeToObservableObserver<T> extends DeferredScalarDisposable<T> implements MaybeObserver<T> {

        public Disposable upstream;

        public MaybeToObservableObserver(Observer<? super T> downstream) {
            super(downstream);
        }

        @Override
        public void onSubscribe(Disposable d) {
            if (DisposableHelper.validate(upstream, d)) {
                upstream = d;

                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onSuccess(T value) {
            // The 0x36 mask is 2 | 4 | 16 | 32.
            int state = get();
            // state bits 2, 4, 16 and 32 mean the value can no longer be delivered
            if ((state & 0x36) != 0) {
                return;
            }

            // In state 8 the value is kept in the field value and onNext receives null. State 16
            // records that the value was parked this way.
            if (state == 8) {
                this.value = value;
                lazySet(16);
                value = null;
            } else {
                lazySet(2);
            }
            downstream.onNext(value);
            // Completion follows the value unless dispose() set the state to exactly 4 during
            // onNext.
            if (get() != 4) {
                downstream.onComplete();
            }
        }

        @Override
        public void onError(Throwable e) {
            if ((get() & 0x36) != 0) {
                // Once a terminal or disposed bit is set, the error is not sent downstream and
                // goes to RxJavaPlugins.onError.
                RxJavaPlugins.onError(e);
            } else {
                lazySet(2);
                downstream.onError(e);
            }
        }

        @Override
        public void onComplete() {
            int state = get();
            if ((state & 0x36) == 0) {
                lazySet(2);
                downstream.onComplete();
            }
        }

        /**
         * State 4 makes later onSuccess, onError and onComplete calls return through the 0x36
         * check.
         */
        @Override
        public void dispose() {
            set(4);
            value = null;
            upstream.dispose();
        }
    }

}
