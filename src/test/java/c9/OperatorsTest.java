package c9;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.After;
import org.junit.Test;

public class OperatorsTest {

    /** Records signals as "value:x", "error:message" and "complete". */
    static final class Rec implements q8.j_2<Object>, q8.n_2<Object>, s9.b_2<Object> {
        final List<String> log = new ArrayList<>();
        s8.b_2 d;
        s9.c_2 sub;
        boolean disposeOnValue;

        public void c(s8.b_2 d) { this.d = d; }
        public void e(s9.c_2 s) { sub = s; s.request(1); }
        public void f(Object t) { log.add("value:" + t); }
        public void d(Object t) { f(t); if (disposeOnValue) d.i(); }
        public void a(Throwable e) { log.add("error:" + e.getMessage()); }
        public void b() { log.add("complete"); }

        void is(String... expected) { assertEquals(Arrays.asList(expected), log); }
    }

    /** Source that hands itself as the disposable, then signals (kind v, e, c) or waits (n). */
    static final class Src implements q8.k_2<Integer>, s8.b_2 {
        final char kind;
        final Integer value;
        q8.j_2<? super Integer> o;
        int subs;
        boolean disposed;

        Src(char kind, Integer value) { this.kind = kind; this.value = value; }

        public void a(q8.j_2<? super Integer> observer) {
            subs++;
            o = observer;
            observer.c(this);
            if (kind == 'v') o.f(value);
            if (kind == 'e') o.a(new RuntimeException("x"));
            if (kind == 'c') o.b();
        }
        public void i() { disposed = true; }
    }

    static Src just(int v) { return new Src('v', v); }
    static Src error() { return new Src('e', null); }
    static Src empty() { return new Src('c', null); }
    static Src never() { return new Src('n', null); }

    final List<String> undeliverable = new ArrayList<>();

    void captureUndeliverable() {
        RxJavaPlugins.setErrorHandler(e -> undeliverable.add(e.getCause().getMessage()));
    }

    @After
    public void resetPlugins() {
        RxJavaPlugins.reset();
    }

    static Rec zip(v8.c_2<Object[], Object> zipper, Src... sources) {
        Rec rec = new Rec();
        new w_2<Integer, Object>(sources, zipper).a(rec);
        return rec;
    }

    @Test
    public void tSwitchesToFallbackOnEmptyCompletion() {
        Src fallback = just(2);
        Rec rec = new Rec();
        new t<>(empty(), fallback).a(rec);
        rec.is("value:2");
        assertEquals(1, fallback.subs);
    }

    @Test
    public void tForwardsValueAndErrorWithoutFallback() {
        Src fallback = just(2);
        Rec value = new Rec();
        new t<>(just(1), fallback).a(value);
        Rec error = new Rec();
        new t<>(error(), fallback).a(error);
        value.is("value:1");
        error.is("error:x");
        assertEquals(0, fallback.subs);
    }

    @Test
    public void tDisposeReachesFallbackAndPreventsSwitch() {
        Src fallback = never();
        Rec rec = new Rec();
        new t<>(empty(), fallback).a(rec);
        rec.d.i();
        assertTrue(fallback.disposed);

        Src main = never();
        Src unused = just(2);
        Rec disposed = new Rec();
        new t<>(main, unused).a(disposed);
        disposed.d.i();
        main.o.b();
        assertTrue(main.disposed);
        assertEquals(0, unused.subs);
        disposed.is();
    }

    @Test
    public void uEmitsValueThenCompletion() {
        Rec rec = new Rec();
        new u_2<>(just(1)).e(rec);
        rec.is("value:1", "complete");
    }

    @Test
    public void uForwardsErrorAndEmptyCompletion() {
        Rec error = new Rec();
        new u_2<>(error()).e(error);
        Rec empty = new Rec();
        new u_2<>(empty()).e(empty);
        error.is("error:x");
        empty.is("complete");
    }

    @Test
    public void uCancelDisposesUpstream() {
        Src src = never();
        Rec rec = new Rec();
        new u_2<>(src).e(rec);
        rec.sub.cancel();
        src.o.f(1);
        assertTrue(src.disposed);
        rec.is();
    }

    @Test
    public void vEmitsValueThenCompletion() {
        Rec rec = new Rec();
        new v_2<>(just(1)).f(rec);
        rec.is("value:1", "complete");
    }

    @Test
    public void vForwardsErrorAndEmptyCompletion() {
        Rec error = new Rec();
        new v_2<>(error()).f(error);
        Rec empty = new Rec();
        new v_2<>(empty()).f(empty);
        error.is("error:x");
        empty.is("complete");
    }

    @Test
    public void vDeliversNothingAfterDispose() {
        Src src = never();
        Rec rec = new Rec();
        new v_2<>(src).f(rec);
        rec.d.i();
        src.o.f(1);
        src.o.b();
        assertTrue(src.disposed);
        rec.is();

        Rec during = new Rec();
        during.disposeOnValue = true;
        new v_2<>(just(1)).f(during);
        during.is("value:1");
    }

    @Test
    public void vErrorAfterTerminationIsUndeliverable() {
        captureUndeliverable();
        Src src = just(1);
        Rec rec = new Rec();
        new v_2<>(src).f(rec);
        src.o.a(new RuntimeException("late"));
        rec.is("value:1", "complete");
        assertEquals(Arrays.asList("late"), undeliverable);
    }

    @Test
    public void wZipsTwoSources() {
        zip(a -> a[0] + "-" + a[1], just(1), just(2)).is("value:1-2");
    }

    @Test
    public void wCompletesWhenOneIsEmpty() {
        Src other = never();
        zip(a -> "unused", other, empty()).is("complete");
        assertTrue(other.disposed);
    }

    @Test
    public void wErrorsOnceOnSourceErrorOrNullSource() {
        captureUndeliverable();
        Src other = never();
        Src after = just(3);
        zip(a -> "unused", other, error(), after).is("error:x");
        other.o.a(new RuntimeException("second"));
        assertTrue(other.disposed);
        assertEquals(0, after.subs);
        assertEquals(Arrays.asList("second"), undeliverable);

        Src first = never();
        zip(a -> "unused", first, null).is("error:One of the sources is null");
        assertTrue(first.disposed);
    }

    @Test
    public void wErrorsWhenZipperThrowsOrReturnsNull() {
        zip(a -> { throw new IllegalStateException("boom"); }, just(1), just(2)).is("error:boom");
        zip(a -> null, just(1), just(2)).is("error:The zipper returned a null value");
    }

    @Test
    public void wDisposeDisposesEverySource() {
        Src first = never();
        Src second = never();
        zip(a -> "unused", first, second).d.i();
        assertTrue(first.disposed && second.disposed);
    }

    @Test
    public void wMapsSingleSource() {
        Src src = just(3);
        Rec rec = zip(a -> "v" + a[0], src);
        rec.is("value:v3");
        rec.d.i();
        assertTrue(src.disposed);
        zip(a -> null, just(3)).is("error:The zipper returned a null value");
    }

    @Test
    public void sRunsSourceWithR2ThatForwardsEverySignal() {
        Rec rec = new Rec();
        Src src = just(1);
        new s_2<>(new r_2<>(rec), src).run();
        new s_2<>(new r_2<>(rec), error()).run();
        new s_2<>(new r_2<>(rec), empty()).run();
        assertEquals(1, src.subs);
        rec.is("value:1", "error:x", "complete");
    }

    @Test
    public void r2DisposeDisposesUpstreamAndHeldDisposable() {
        Src src = never();
        Src held = never();
        r_2<Integer> observer = new r_2<>(new Rec());
        observer.r.set(held);
        new s_2<>(observer, src).run();
        observer.i();
        assertTrue(src.disposed && held.disposed);
    }
}
