// Stand-in for the shrunk build's reactive deferred scalar subscription (i9.c_2).
package i9;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Subscription that emits one value h(value), then completion, once the subscriber has requested.
 * States: 0 nothing yet, 1 value parked, 2 requested, 3 emitted, 4 cancelled.
 */
public class c_2<T> extends AtomicInteger implements s9.c_2 {

    public final s9.b_2<? super T> r;

    /** The value parked until the first request. */
    public T s;

    public c_2(s9.b_2<? super T> subscriber) {
        this.r = subscriber;
    }

    /** Completes with the value: emits it now if requested, else parks it. */
    public final void h(T value) {
        for (;;) {
            int state = get();
            if (state == 2) {
                if (compareAndSet(2, 3)) {
                    emit(value);
                }
                return;
            }
            if (state != 0) {
                return;
            }
            s = value;
            if (compareAndSet(0, 1)) {
                return;
            }
            s = null;
        }
    }

    @Override
    public void request(long n) {
        if (n <= 0) {
            k9.a_2.c(new IllegalArgumentException("n > 0 required but it was " + n));
            return;
        }
        for (;;) {
            int state = get();
            if (state == 0) {
                if (compareAndSet(0, 2)) {
                    return;
                }
            } else if (state == 1) {
                T value = s;
                if (compareAndSet(1, 3)) {
                    s = null;
                    emit(value);
                }
                return;
            } else {
                return;
            }
        }
    }

    @Override
    public void cancel() {
        set(4);
        s = null;
    }

    private void emit(T value) {
        r.d(value);
        if (get() != 4) {
            r.b();
        }
    }
}
