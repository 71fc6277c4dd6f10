package c9;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import u4.bq;

public final class w_2<T, R> extends q8.h_2<R> {

    public final q8.k_2<? extends T>[] r;

    public final v8.c_2<? super Object[], ? extends R> s;

    public w_2(q8.k_2<? extends T>[] sources, v8.c_2<? super Object[], ? extends R> zipper) {
        this.r = sources;
        this.s = zipper;
    }

    @Override
    public void n(q8.j_2<? super R> observer) {
        q8.k_2<? extends T>[] sources = this.r;
        int n = sources.length;
        // a single source is simply mapped through the zipper
        if (n == 1) {
            sources[0].a(new n_2.a_2<>(observer, new a_2()));
            return;
        }

        // Parent is given to the observer before any source is called, so a disposal during the
        // loop is seen by the b() check.
        b_2<T, R> parent = new b_2<>(observer, n, s);

        observer.c(parent);

        for (int i = 0; i < n; i++) {
            if (parent.b()) {
                return;
            }

            q8.k_2<? extends T> source = sources[i];

            if (source == null) {
                NullPointerException npe = new NullPointerException("One of the sources is null");
                // Only the caller whose getAndSet finds a positive counter reports the terminal
                // signal; any later error goes to k9.a_2.c.
                if (parent.getAndSet(0) > 0) {
                    parent.a(i);
                    parent.r.a(npe);

                } else {
                    k9.a_2.c(npe);
                }

                return;
            }
            source.a(parent.t[i]);
        }
    }

    public static final class b_2<T, R> extends AtomicInteger implements s8.b_2 {

        public final q8.j_2<? super R> r;

        public final v8.c_2<? super Object[], ? extends R> s;

        public final c_2<T>[] t;

        public final Object[] u;

        @SuppressWarnings("unchecked")
        public b_2(q8.j_2<? super R> observer, int n, v8.c_2<? super Object[], ? extends R> zipper) {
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
        public boolean b() {
            return get() <= 0;
        }

        // disposes every inner observer except the one at the given index
        public void a(int index) {
            c_2<T>[] observers = t;

            int len = observers.length;
            for (int i = 0; i < index; i++) {
                w8.b_2.c(observers[i]);
            }
            for (int i = index + 1; i < len; i++) {
                w8.b_2.c(observers[i]);
            }
        }

        @Override
        public void i() {
            // Only the first call that finds the counter above 0 passes every inner observer to
            // w8.b_2.c.
            if (getAndSet(0) > 0) {
                for (c_2<T> observer : t) {
                    w8.b_2.c(observer);
                }
            }
        }
    }

    public static final class c_2<T> extends AtomicReference<s8.b_2> implements q8.j_2<T> {

        public final b_2<T, ?> r;

        public final int s;

        public c_2(b_2<T, ?> parent, int index) {
            this.r = parent;
            this.s = index;
        }

        @Override
        public void c(s8.b_2 d) {
            w8.b_2.o(this, d);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void f(T value) {
            b_2<T, ?> parent = r;
            // The slot is written before the decrement, so the call that reaches zero sees every
            // slot filled.
            parent.u[s] = value;

            // Only the value that brings the counter to 0 runs the zipper; with n = 2, the second
            // value triggers it.
            if (parent.decrementAndGet() == 0) {

                Object result;

                try {
                    result = parent.s.c(parent.u);
                    Objects.requireNonNull(result, "The zipper returned a null value");
                } catch (Throwable ex) {
                    bq.m(ex);
                    // A zipper that throws or returns null ends the stream with that error and
                    // emits no value.
                    parent.r.a(ex);
                    return;
                }
                ((q8.j_2<Object>) parent.r).f(result);
            }
        }

        @Override
        public void a(Throwable e) {
            b_2<T, ?> parent = r;
            int index = this.s;
            if (parent.getAndSet(0) > 0) {
                parent.a(index);
                parent.r.a(e);
            } else {
                k9.a_2.c(e);
            }
        }

        @Override
        public void b() {
            b_2<T, ?> parent = r;
            int index = this.s;
            // A source completing while the counter is still positive completes the whole zip and
            // passes the other inner observers to w8.b_2.c.
            if (parent.getAndSet(0) > 0) {
                parent.a(index);
                parent.r.b();
            }
        }

    }

    /**
     * Used only when there is one source: each value v is wrapped as new Object[]{v} and given to
     * the zipper.
     */
    public final class a_2 implements v8.c_2<T, R> {

        @Override
        public R c(T t) {
            R result = s.c(new Object[]{t});
            Objects.requireNonNull(result, "The zipper returned a null value");

            return result;
        }

    }

}
