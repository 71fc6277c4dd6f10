/*
 * Drives the c9 operators with hand-made sources and a recording observer. It checks which signals
 * arrive, how disposal travels upstream, and which late errors reach the RxJavaPlugins error
 * handler. With Src a test picks the upstream's signal, or fires it later by hand through the
 * stored observer. Rec logs each signal as a string, and is() compares the log. Tests that capture
 * undeliverable errors rely on resetPlugins to remove the global handler afterwards.
 */
package c9;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import io.reactivex.rxjava3.core.MaybeObserver;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class OperatorsTest {

    /** Records signals as "value:x", "error:message" and "complete". */
    static final class Rec implements MaybeObserver<Object>, Observer<Object>, Subscriber<Object> {
        /**
         * is() compares the whole list in order, so any extra, missing or reordered signal fails
         * the test.
         */
        final List<String> log = new ArrayList<>();
        /**
         * Only the Disposable onSubscribe sets this. Tests on the Subscriber side use sub instead.
         */
        Disposable d;
        Subscription sub;
        boolean disposeOnValue;

        public void onSubscribe(Disposable d) { this.d = d; }
        /**
         * Requesting one item is enough for the single value a Maybe can produce.
         */
        public void onSubscribe(Subscription s) { sub = s; s.request(1); }
        public void onSuccess(Object t) { log.add("value:" + t); }
        /**
         * With disposeOnValue, it disposes right after logging, so a test can check that no
         * completion follows the value.
         */
        public void onNext(Object t) { onSuccess(t); if (disposeOnValue) d.dispose(); }
        public void onError(Throwable e) { log.add("error:" + e.getMessage()); }
        public void onComplete() { log.add("complete"); }

        void is(String... expected) { assertEquals(Arrays.asList(expected), log); }
    }

    /** Source that hands itself as the disposable, then signals (kind v, e, c) or waits (n). */
    static final class Src implements MaybeSource<Integer>, Disposable {
        final char kind;
        final Integer value;
        /**
         * Kept after subscribe so the test can later signal a never() source by hand.
         */
        MaybeObserver<? super Integer> o;
        /**
         * Counts subscriptions, so a test can prove a source was subscribed once or not at all.
         */
        int subs;
        boolean disposed;

        Src(char kind, Integer value) { this.kind = kind; this.value = value; }

        public void subscribe(MaybeObserver<? super Integer> observer) {
            subs++;
            o = observer;
            // Passes itself as the Disposable before any signal, so a dispose anywhere downstream
            // sets this Src's disposed flag.
            observer.onSubscribe(this);
            if (kind == 'v') o.onSuccess(value);
            if (kind == 'e') o.onError(new RuntimeException("x"));
            if (kind == 'c') o.onComplete();
        }
        public void dispose() { disposed = true; }
        public boolean isDisposed() { return disposed; }
    }

    static Src just(int v) { return new Src('v', v); }
    static Src error() { return new Src('e', null); }
    static Src empty() { return new Src('c', null); }
    static Src never() { return new Src('n', null); }

    final List<String> undeliverable = new ArrayList<>();

    void captureUndeliverable() {
        // The plugins wrap an undeliverable error in UndeliverableException, so its cause carries
        // the original message, such as late.
        RxJavaPlugins.setErrorHandler(e -> undeliverable.add(e.getCause().getMessage()));
    }

    @After
    public void resetPlugins() {
        // The error handler is global, so resetting it keeps one test's handler out of the next
        // test.
        RxJavaPlugins.reset();
    }

    static Rec zip(Function<Object[], Object> zipper, Src... sources) {
        Rec rec = new Rec();
        // Each call gets a fresh Rec, so the logs of separate zips never mix.
        new w_2<Integer, Object>(sources, zipper).subscribe(rec);
        return rec;
    }

    @Test
    public void tSwitchesToFallbackOnEmptyCompletion() {
        Src fallback = just(2);
        Rec rec = new Rec();
        // empty() completes during its own subscribe, so the fallback's value is already logged
        // when subscribe returns.
        new t<>(empty(), fallback).subscribe(rec);
        rec.is("value:2");
        assertEquals(1, fallback.subs);
    }

    @Test
    public void tForwardsValueAndErrorWithoutFallback() {
        Src fallback = just(2);
        Rec value = new Rec();
        new t<>(just(1), fallback).subscribe(value);
        Rec error = new Rec();
        new t<>(error(), fallback).subscribe(error);
        value.is("value:1");
        error.is("error:x");
        // Both outcomes arrived without the fallback, so its subscription count stays at 0.
        assertEquals(0, fallback.subs);
    }

    @Test
    public void tDisposeReachesFallbackAndPreventsSwitch() {
        Src fallback = never();
        Rec rec = new Rec();
        new t<>(empty(), fallback).subscribe(rec);
        // After the switch, the downstream disposable must also dispose the fallback.
        rec.d.dispose();
        assertTrue(fallback.disposed);

        Src main = never();
        Src unused = just(2);
        Rec disposed = new Rec();
        new t<>(main, unused).subscribe(disposed);
        // Disposes first and then completes main by hand. A completion after dispose must
        // subscribe nothing and log nothing.
        disposed.d.dispose();
        main.o.onComplete();
        assertTrue(main.disposed);
        assertEquals(0, unused.subs);
        disposed.is();
    }

    @Test
    public void uEmitsValueThenCompletion() {
        Rec rec = new Rec();
        new u_2<>(just(1)).subscribe(rec);
        rec.is("value:1", "complete");
    }

    @Test
    public void uForwardsErrorAndEmptyCompletion() {
        Rec error = new Rec();
        new u_2<>(error()).subscribe(error);
        Rec empty = new Rec();
        new u_2<>(empty()).subscribe(empty);
        error.is("error:x");
        empty.is("complete");
    }

    @Test
    public void uCancelDisposesUpstream() {
        Src src = never();
        Rec rec = new Rec();
        new u_2<>(src).subscribe(rec);
        // Cancels through rec.sub, the Subscription side of Rec. The later onSuccess must not be
        // logged.
        rec.sub.cancel();
        src.o.onSuccess(1);
        assertTrue(src.disposed);
        rec.is();
    }

    @Test
    public void vEmitsValueThenCompletion() {
        Rec rec = new Rec();
        new v_2<>(just(1)).subscribe(rec);
        rec.is("value:1", "complete");
    }

    @Test
    public void vForwardsErrorAndEmptyCompletion() {
        Rec error = new Rec();
        new v_2<>(error()).subscribe(error);
        Rec empty = new Rec();
        new v_2<>(empty()).subscribe(empty);
        error.is("error:x");
        empty.is("complete");
    }

    @Test
    public void vDeliversNothingAfterDispose() {
        Src src = never();
        Rec rec = new Rec();
        new v_2<>(src).subscribe(rec);
        rec.d.dispose();
        // Signals that arrive after dispose must leave the log empty.
        src.o.onSuccess(1);
        src.o.onComplete();
        assertTrue(src.disposed);
        rec.is();

        Rec during = new Rec();
        // Disposing inside onNext must stop the complete that would otherwise follow value:1.
        during.disposeOnValue = true;
        new v_2<>(just(1)).subscribe(during);
        during.is("value:1");
    }

    @Test
    public void vErrorAfterTerminationIsUndeliverable() {
        captureUndeliverable();
        Src src = just(1);
        Rec rec = new Rec();
        new v_2<>(src).subscribe(rec);
        // The source has already finished, so this second terminal signal goes to the plugin
        // handler, not to rec.
        src.o.onError(new RuntimeException("late"));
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
        // The empty source ends the zip with complete alone, and the still-pending other source is
        // disposed.
        zip(a -> "unused", other, empty()).is("complete");
        assertTrue(other.disposed);
    }

    @Test
    public void wErrorsOnceOnSourceErrorOrNullSource() {
        captureUndeliverable();
        Src other = never();
        Src after = just(3);
        // error() fails during its own subscribe. The third source, after, must then never be
        // subscribed, so subs stays 0.
        zip(a -> "unused", other, error(), after).is("error:x");
        // No downstream is left for a second error from other, so it is recorded as undeliverable.
        other.o.onError(new RuntimeException("second"));
        assertTrue(other.disposed);
        assertEquals(0, after.subs);
        assertEquals(Arrays.asList("second"), undeliverable);

        Src first = never();
        // A null entry in the sources array gives this error message, and first ends up disposed.
        zip(a -> "unused", first, null).is("error:One of the sources is null");
        assertTrue(first.disposed);
    }

    @Test
    public void wErrorsWhenZipperThrowsOrReturnsNull() {
        zip(a -> { throw new IllegalStateException("boom"); }, just(1), just(2)).is("error:boom");
        // A null result from the zipper is reported as an error, not passed on.
        zip(a -> null, just(1), just(2)).is("error:The zipper returned a null value");
    }

    @Test
    public void wDisposeDisposesEverySource() {
        Src first = never();
        Src second = never();
        zip(a -> "unused", first, second).d.dispose();
        assertTrue(first.disposed && second.disposed);
    }

    @Test
    public void wMapsSingleSource() {
        Src src = just(3);
        // With one source the zipper still gets an array, here [3], which gives v3.
        Rec rec = zip(a -> "v" + a[0], src);
        rec.is("value:v3");
        rec.d.dispose();
        assertTrue(src.disposed);
        zip(a -> null, just(3)).is("error:The zipper returned a null value");
    }

    @Test
    public void sRunsSourceWithR2ThatForwardsEverySignal() {
        Rec rec = new Rec();
        Src src = just(1);
        // The three runs share one Rec, so its log builds up value, error and complete in run
        // order.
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
        // task is set by hand so the test can check that dispose reaches both it and the upstream.
        observer.task.set(held);
        new s_2<>(observer, src).run();
        observer.dispose();
        assertTrue(src.disposed && held.disposed);
    }
}
