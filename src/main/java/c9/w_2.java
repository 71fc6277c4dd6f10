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

    public final MaybeSource<? extends T>[] r;

    public final Function<? super Object[], ? extends R> s;

    public w_2(MaybeSource<? extends T>[] sources, Function<? super Object[], ? extends R> zipper) {
        this.r = sources;
        this.s = zipper;
    }

    @Override
    public void subscribeActual(MaybeObserver<? super R> observer) {
        MaybeSource<? extends T>[] sources = this.r;
        int n = sources.length;
        // a single source is simply mapped through the zipper
        if (n == 1) {
            sources[0].subscribe(new MaybeMap.a_2<>(observer, new a_2()));
            return;
        }

        // Parent is given to the observer before any source is called, so a disposal during the
        // loop is seen by the isDisposed() check.
        b_2<T, R> parent = new b_2<>(observer, n, s);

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
                    parent.a(i);
                    parent.r.onError(npe);

                } else {
                    RxJavaPlugins.onError(npe);
                }

                return;
            }
            source.subscribe(parent.t[i]);
        }
    }

    public static final class b_2<T, R> extends AtomicInteger implements Disposable {

        public final MaybeObserver<? super R> r;

        public final Function<? super Object[], ? extends R> s;

        public final c_2<T>[] t;

        public final Object[] u;

        @SuppressWarnings("unchecked")
        public b_2(MaybeObserver<? super R> observer, int n, Function<? super Object[], ? extends R> zipper) {
            // The counter starts at n, the number of values still awaited. With 3 sources it
            // starts at 3 and reaches 0 on the third value.
            super(n);
            this.r = observer;
            this.s = zipper;
            c_2<T>[] observers = new c_2[n];
            for (int i = 0; i < n; i++) {
                observers[i] = new c_2<>(this, i);
            }
            this.t = observers;
            this.u = new Object[n];
        }

        // no source is awaited any more: all values arrived, or the zip ended or was disposed
        @Override
        public boolean isDisposed() {
            return get() <= 0;
        }

        // disposes every inner observer except the one at the given index
        public void a(int index) {
            c_2<T>[] observers = t;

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
                for (c_2<T> observer : t) {
                    DisposableHelper.dispose(observer);
                }
            }
        }
    }

    public static final class c_2<T> extends AtomicReference<Disposable> implements MaybeObserver<T> {

        public final b_2<T, ?> r;

        public final int s;

        public c_2(b_2<T, ?> parent, int index) {
            this.r = parent;
            this.s = index;
        }

        @Override
        public void onSubscribe(Disposable d) {
            DisposableHelper.setOnce(this, d);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onSuccess(T value) {
            b_2<T, ?> parent = r;
            // The slot is written before the decrement, so the call that reaches zero sees every
            // slot filled.
            parent.u[s] = value;

            // Only the value that brings the counter to 0 runs the zipper; with n = 2, the second
            // value triggers it.
            if (parent.decrementAndGet() == 0) {

                Object result;

                try {
                    result = parent.s.apply(parent.u);
                    Objects.requireNonNull(result, "The zipper returned a null value");
                } catch (Throwable ex) {
                    Exceptions.throwIfFatal(ex);
                    // A zipper that throws or returns null ends the stream with that error and
                    // emits no value.
                    parent.r.onError(ex);
                    return;
                }
                ((MaybeObserver<Object>) parent.r).onSuccess(result);
            }
        }

        @Override
        public void onError(Throwable e) {
            b_2<T, ?> parent = r;
            int index = this.s;
            if (parent.getAndSet(0) > 0) {
                parent.a(index);
                parent.r.onError(e);
            } else {
                RxJavaPlugins.onError(e);
            }
        }

        @Override
        public void onComplete() {
            b_2<T, ?> parent = r;
            int index = this.s;
            // A source completing while the counter is still positive completes the whole zip and
            // passes the other inner observers to DisposableHelper.dispose.
            if (parent.getAndSet(0) > 0) {
                parent.a(index);
                parent.r.onComplete();
            }
        }

    }

    /**
     * Used only when there is one source: each value v is wrapped as new Object[]{v} and given to
     * the zipper.
     */
    public final class a_2 implements Function<T, R> {

        @Override
        public R apply(T t) throws Throwable {
            R result = s.apply(new Object[]{t});
            Objects.requireNonNull(result, "The zipper returned a null value");

            return result;
        }

    }

}
