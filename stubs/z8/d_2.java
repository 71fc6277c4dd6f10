// Stand-in for the shrunk build's reactive deferred scalar disposable (z8.d_2).
package z8;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Base of an observer that emits at most one value to r. The int holds the state; subclasses read
 * bits 2 (terminated), 4 (disposed), 8, 16 and 32 (fused modes, never entered here).
 */
public class d_2<T> extends AtomicInteger implements s8.b_2 {

    public final q8.n_2<? super T> r;

    public T s;

    public d_2(q8.n_2<? super T> downstream) {
        this.r = downstream;
    }

    @Override
    public void i() {
        set(4);
        s = null;
    }
}
