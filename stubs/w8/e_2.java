// Stand-in for the shrunk build's reactive sequential disposable (w8.e_2).
package w8;

import java.util.concurrent.atomic.AtomicReference;

/** Holds one disposable; i() disposes it and whatever is set afterwards. */
public final class e_2 extends AtomicReference<s8.b_2> implements s8.b_2 {

    @Override
    public void i() {
        b_2.c(this);
    }
}
