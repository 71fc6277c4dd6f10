/*
 * Holds MapMaybeObserver, which sits between an upstream Maybe and a downstream observer. It hands
 * itself downstream as the Disposable and runs the mapper on a success. Errors and empty
 * completion pass through unchanged.
 */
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
     * Maps the value of a single source through the mapper before handing it downstream; an
     * exception thrown by the mapper goes downstream as an error instead.
     */
    public static final class MapMaybeObserver<T, R> implements MaybeObserver<T>, Disposable {

        public final MaybeObserver<? super R> downstream;

        public final Function<? super T, ? extends R> mapper;

        public Disposable upstream;

        public MapMaybeObserver(MaybeObserver<? super R> downstream, Function<? super T, ? extends R> mapper) {
            this.downstream = downstream;
            this.mapper = mapper;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // validate keeps only the first disposable: if upstream is already set, it disposes d,
            // reports a protocol error and returns false.
            if (DisposableHelper.validate(upstream, d)) {
                upstream = d;

                // Downstream gets this observer rather than d, so its dispose goes through
                // dispose() below.
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onSuccess(T value) {
            R result;
            try {
                result = mapper.apply(value);
            } catch (Throwable ex) {
                // Fatal errors such as VirtualMachineError are rethrown. Any other throwable
                // becomes onError, and no success is sent.
                Exceptions.throwIfFatal(ex);
                downstream.onError(ex);
                return;
            }
            downstream.onSuccess(result);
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
            Disposable d = upstream;
            // upstream is swapped to DISPOSED before the old one is disposed, so isDisposed
            // reports true from here on.
            upstream = DisposableHelper.DISPOSED;
            d.dispose();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }
    }
}
