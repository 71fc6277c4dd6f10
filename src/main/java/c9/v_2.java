package c9;

public final class v_2<T> extends q8.l_2<T> {

    public final q8.k_2<T> r;

    public v_2(q8.k_2<T> source) {
        this.r = source;
    }

    @Override
    public void f(q8.n_2<? super T> observer) {
        r.a(new a_2<>(observer));
    }

    public static final class a_2<T> extends z8.d_2<T> implements q8.j_2<T> {

        public s8.b_2 t;

        public a_2(q8.n_2<? super T> downstream) {
            super(downstream);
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
            // The 0x36 mask is 2 | 4 | 16 | 32.
            int state = get();
            // state bits 2, 4, 16 and 32 mean the value can no longer be delivered
            if ((state & 0x36) != 0) {
                return;
            }

            q8.n_2<? super T> downstream = r;
            // In state 8 the value is kept in s and d receives null. State 16 records that the
            // value was parked this way.
            if (state == 8) {
                s = value;
                lazySet(16);
                value = null;
            } else {
                lazySet(2);
            }
            downstream.d(value);
            // Completion follows the value unless i() set the state to exactly 4 during d.
            if (get() != 4) {
                downstream.b();
            }
        }

        @Override
        public void a(Throwable e) {
            if ((get() & 0x36) != 0) {
                // Once a terminal or disposed bit is set, the error is not sent downstream and
                // goes to k9.a_2.c.
                k9.a_2.c(e);
            } else {
                lazySet(2);
                r.a(e);
            }
        }

        @Override
        public void b() {
            int state = get();
            if ((state & 0x36) == 0) {
                lazySet(2);
                r.b();
            }
        }

        /**
         * State 4 makes later f, a and b calls return through the 0x36 check.
         */
        @Override
        public void i() {
            set(4);
            s = null;
            t.i();
        }
    }

}
