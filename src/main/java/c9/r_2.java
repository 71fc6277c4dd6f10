package c9;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Every signal goes unchanged to s; this reference receives the upstream passed to c, and i()
 * applies the same w8.b_2.c call to both this and r.
 */
public final class r_2<T> extends AtomicReference<s8.b_2> implements q8.j_2<T>, s8.b_2 {

    public final q8.j_2<? super T> s;

    public final w8.e_2 r;

    public r_2(q8.j_2<? super T> downstream) {
        this.s = downstream;
        r = new w8.e_2();
    }

    @Override
    public void c(s8.b_2 d) {
        w8.b_2.o(this, d);
    }

    @Override
    public void f(T t) {
        s.f(t);
    }

    @Override
    public void a(Throwable e) {
        s.a(e);
    }

    @Override
    public void b() {
        s.b();
    }

    @Override
    public void i() {
        w8.b_2.c(this);
        w8.b_2.c(r);
    }
}
