package c9;

import io.reactivex.rxjava3.core.MaybeObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

public final class MaybeMap {

    private MaybeMap() {
    }

    /**
     * Maps the value of a single source through s before handing it to r; an exception thrown by s
     * goes to r as an error instead.
     */
    public static final class a_2<T, R> implements MaybeObserver<T>, Disposable {

        public final MaybeObserver<? super R> r;

        public final Function<? super T, ? extends R> s;

        public Disposable t;

        public a_2(MaybeObserver<? super R> downstream, Function<? super T, ? extends R> mapper) {
            this.r = downstream;
            this.s = mapper;
        }

        @Override
        public void onSubscribe(Disposable d) {
            if (DisposableHelper.validate(t, d)) {
                t = d;

                r.onSubscribe(this);
            }
        }

        @Override
        public void onSuccess(T value) {
            R result;
            try {
                result = s.apply(value);
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                r.onError(ex);
                return;
            }
            r.onSuccess(result);
        }

        @Override
        public void onError(Throwable e) {
            r.onError(e);
        }

        @Override
        public void onComplete() {
            r.onComplete();
        }

        @Override
        public void dispose() {
            Disposable d = t;
            t = DisposableHelper.DISPOSED;
            d.dispose();
        }

        @Override
        public boolean isDisposed() {
            return t.isDisposed();
        }
    }
}
