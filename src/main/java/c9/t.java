package c9;

import java.util.concurrent.atomic.AtomicReference;

public final class t<T> extends c9.a_2<T, T> {

    public final q8.k_2<? extends T> s;

    public t(q8.k_2<T> source, q8.k_2<? extends T> fallback) {
        super(source);
        this.s = fallback;
    }

    @Override
    public void n(q8.j_2<? super T> observer) {
        // Only the main source r receives the wrapper at first; the fallback s is called only
        // after r completes.
        r.a(new a_2<>(observer, s));
    }

    public static final class a_2<T> extends AtomicReference<s8.b_2> implements q8.j_2<T>, s8.b_2 {

        public final q8.j_2<? super T> r;

        public final q8.k_2<? extends T> s;

        public a_2(q8.j_2<? super T> downstream, q8.k_2<? extends T> fallback) {
            this.r = downstream;
            this.s = fallback;
        }

        @Override
        public void c(s8.b_2 d) {
            // Downstream gets this wrapper only when o returns true for d.
            if (w8.b_2.o(this, d)) {
                r.c(this);
            }
        }

        @Override
        public void f(T value) {
            r.f(value);
        }

        @Override
        public void a(Throwable e) {
            r.a(e);
        }

        @Override
        public void b() {
            // completed without a value: continue with the fallback source
            s8.b_2 d = get();
            // Switching happens only if the reference is not DISPOSED, and the compareAndSet lets
            // just one caller do it. Clearing to null leaves the slot empty for the fallback's
            // upstream.
            if (d != w8.b_2.DISPOSED && compareAndSet(d, null)) {
                s.a(new a_3<>(r, this));
            }
        }

        @Override
        public void i() {
            w8.b_2.c(this);
        }

        /**
         * Observer for the fallback. It forwards every signal to r and passes its upstream into
         * the parent's reference, so the parent's i() acts on that slot too.
         */
        public static final class a_3<T> implements q8.j_2<T> {

            public final q8.j_2<? super T> r;

            public final AtomicReference<s8.b_2> s;

            public a_3(q8.j_2<? super T> downstream, AtomicReference<s8.b_2> parent) {
                this.r = downstream;
                this.s = parent;
            }

            @Override
            public void c(s8.b_2 d) {
                w8.b_2.o(s, d);
            }

            @Override
            public void f(T value) {
                r.f(value);
            }

            @Override
            public void a(Throwable e) {
                r.a(e);
            }

            @Override
            public void b() {
                r.b();
            }

        }
    }
}
