package c9;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeObserver;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class w_2<T, R> extends Maybe<R> {

    public final MaybeSource<? extends T>[] sources;

    public final Function<? super Object[], ? extends R> zipper;

    public w_2(MaybeSource<? extends T>[] sources, Function<? super Object[], ? extends R> zipper) {
        this.sources = sources;
        this.zipper = zipper;
    }

    @Override
    public void subscribeActual(MaybeObserver<? super R> observer) {
        int n = sources.length;
        // a single source is simply mapped through the zipper
        if (n == 1) {
            sources[0].subscribe(new MaybeMap.MapMaybeObserver<>(observer, new SingletonArrayFunc()));
            return;
        }

        // Parent is given to the observer before any source is called, so a disposal during the
        // loop is seen by the isDisposed() check.
        ZipCoordinator<T, R> parent = new ZipCoordinator<>(observer, n, zipper);

        observer.onSubscribe(parent);

        for (int i = 0; i < n; i++) {
            if (parent.isDisposed()) {
                return;
            }

            MaybeSource<? extends T> source = sources[i];

            if (source == null) {
                NullPointerException npe = new NullPointerException("One of the sources is null");
                // Only the caller whose getAndSet finds a positive counter reports the terminal
                // signal; any later error goes to RxJavaPlugins.onError.
                if (parent.getAndSet(0) > 0) {
                    parent.disposeExcept(i);
                    parent.downstream.onError(npe);

                } else {
                    RxJavaPlugins.onError(npe);
                }

                return;
            }
            source.subscribe(parent.observers[i]);
        }
    }

    public static final class ZipCoordinator<T, R> extends AtomicInteger implements Disposable {

        public final MaybeObserver<? super R> downstream;

        public final Function<? super Object[], ? extends R> zipper;

        public final ZipMaybeObserver<T>[] observers;

        public final Object[] values;

        @SuppressWarnings("unchecked")
        public ZipCoordinator(MaybeObserver<? super R> observer, int n, Function<? super Object[], ? extends R> zipper) {
            // The counter starts at n, the number of values still awaited. With 3 sources it
            // starts at 3 and reaches 0 on the third value.
            super(n);
            this.downstream = observer;
            this.zipper = zipper;
            ZipMaybeObserver<T>[] observers = new ZipMaybeObserver[n];
            for (int i = 0; i < n; i++) {
                observers[i] = new ZipMaybeObserver<>(this, i);
            }
            this.observers = observers;
            this.values = new Object[n];
        }

        // no source is awaited any more: all values arrived, or the zip ended or was disposed
        @Override
        public boolean isDisposed() {
            return get() <= 0;
        }

        // disposes every inner observer except the one at the given index
        public void disposeExcept(int index) {
            int len = observers.length;
            for (int i = 0; i < index; i++) {
                DisposableHelper.dispose(observers[i]);
            }
            for (int i = index + 1; i < len; i++) {
                DisposableHelper.dispose(observers[i]);
            }
        }

        @Override
        public void dispose() {
            // Only the first call that finds the counter above 0 passes every inner observer to
            // DisposableHelper.dispose.
            if (getAndSet(0) > 0) {
                for (ZipMaybeObserver<T> observer : observers) {
                    DisposableHelper.dispose(observer);
                }
            }
        }
    }

    public static final class ZipMaybeObserver<T> extends AtomicReference<Disposable> implements MaybeObserver<T> {

        public final ZipCoordinator<T, ?> parent;

        public final int index;

        public ZipMaybeObserver(ZipCoordinator<T, ?> parent, int index) {
            this.parent = parent;
            this.index = index;
        }

        @Override
        public void onSubscribe(Disposable d) {
            DisposableHelper.setOnce(this, d);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onSuccess(T value) {
            // The slot is written before the decrement, so the call that reaches zero sees every
            // slot filled.
            parent.values[index] = value;

            // Only the value that brings the counter to 0 runs the zipper; with n = 2, the second
            // value triggers it.
            if (parent.decrementAndGet() == 0) {

                Object result;

                try {
                    result = parent.zipper.apply(parent.values);
                    Objects.requireNonNull(result, "The zipper returned a null value");
                } catch (Throwable ex) {
                    Exceptions.throwIfFatal(ex);
                    // A zipper that throws or returns null ends the stream with that error and
                    // emits no value.
                    parent.downstream.onError(ex);
                    return;
                }
                ((MaybeObserver<Object>) parent.downstream).onSuccess(result);
            }
        }

        @Override
        public void onError(Throwable e) {
            if (parent.getAndSet(0) > 0) {
                parent.disposeExcept(index);
                parent.downstream.onError(e);
            } else {
                RxJavaPlugins.onError(e);
            }
        }

        @Override
        public void onComplete() {
            // A source completing while the counter is still positive completes the whole zip and
            // passes the other inner observers to DisposableHelper.dispose.
            if (parent.getAndSet(0) > 0) {
                parent.disposeExcept(index);
                parent.downstream.onComplete();
            }
        }

    }

    /**
     * Used only when there is one source: each value v is wrapped as new Object[]{v} and given to
     * the zipper.
     */
    public final class SingletonArrayFunc implements Function<T, R> {

        @Override
        public R apply(T t) throws Throwable {
            R result = zipper.apply(new Object[]{t});
            Objects.requireNonNull(result, "The zipper returned a null value");

            return result;
        }

    }

}
