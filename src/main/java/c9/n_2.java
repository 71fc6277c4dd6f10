package c9;

import u4.bq;

public final class n_2 {

    private n_2() {
    }

    /**
     * Maps the value of a single source through s before handing it to r; an exception thrown by s
     * goes to r as an error instead.
     */
    public static final class a_2<T, R> implements q8.j_2<T>, s8.b_2 {

        public final q8.j_2<? super R> r;

        public final v8.c_2<? super T, ? extends R> s;

        public s8.b_2 t;

        public a_2(q8.j_2<? super R> downstream, v8.c_2<? super T, ? extends R> mapper) {
            this.r = downstream;
            this.s = mapper;
        }

        @Override
        public void c(s8.b_2 d) {
            if (w8.b_2.q(t, d)) {
                t = d;

                r.c(this);
            }
        }

        @Override
        public void f(T value) {
            R result;
            try {
                result = s.c(value);
            } catch (Throwable ex) {
                bq.m(ex);
                r.a(ex);
                return;
            }
            r.f(result);
        }

        @Override
        public void a(Throwable e) {
            r.a(e);
        }

        @Override
        public void b() {
            r.b();
        }

        @Override
        public void i() {
            s8.b_2 d = t;
            t = w8.b_2.DISPOSED;
            d.i();
        }
    }
}
