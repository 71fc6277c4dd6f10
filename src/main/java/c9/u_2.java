package c9;

public final class u_2<T> extends q8.d_2<T> {

    public final q8.k_2<T> s;

    public u_2(q8.k_2<T> source) {
        this.s = source;
    }

    @Override
    public void e(s9.b_2<? super T> subscriber) {
        s.a(new a_2<>(subscriber));
    }

    /**
     * Passes the values of a q8.k_2 source to an s9.b_2 subscriber through h.
     */
    public static final class a_2<T> extends i9.c_2<T> implements q8.j_2<T> {

        public s8.b_2 t;

        public a_2(s9.b_2<? super T> downstream) {
            super(downstream);
        }

        @Override
        public void c(s8.b_2 d) {
            // Only a d for which q returns true is kept in t, and only then is the subscriber
            // handed this object.
            if (w8.b_2.q(t, d)) {
                t = d;

                r.e(this);
            }
        }

        @Override
        public void f(T value) {
            h(value);
        }

        @Override
        public void a(Throwable e) {
            r.a(e);
        }

        @Override
        public void b() {
            r.b();
        }

        /**
         * cancel() relies on t, which is set only in c; calling cancel before c would call i() on
         * null.
         */
        @Override
        public void cancel() {
            super.cancel();
            t.i();
        }
    }

}
