// Stand-in for the shrunk build's reactive disposable helper (w8.b_2).
package w8;

import java.util.concurrent.atomic.AtomicReference;

/** DISPOSED marks a slot as disposed for good. */
public enum b_2 implements s8.b_2 {
    DISPOSED;

    @Override
    public void i() {
        // already disposed
    }

    /**
     * Sets d into an empty field. If the field is taken, d is disposed and, unless the field was
     * disposed, an IllegalStateException is reported. Returns whether d was set.
     */
    public static boolean o(AtomicReference<s8.b_2> field, s8.b_2 d) {
        if (d == null) {
            throw new NullPointerException("d is null");
        }
        if (field.compareAndSet(null, d)) {
            return true;
        }
        d.i();
        if (field.get() != DISPOSED) {
            k9.a_2.c(new IllegalStateException("Disposable already set"));
        }
        return false;
    }

    /** Puts DISPOSED into the field and disposes what was there; true if this call did it. */
    public static boolean c(AtomicReference<s8.b_2> field) {
        s8.b_2 old = field.get();
        if (old == DISPOSED) {
            return false;
        }
        old = field.getAndSet(DISPOSED);
        if (old == DISPOSED) {
            return false;
        }
        if (old != null) {
            old.i();
        }
        return true;
    }

    /** True if next may be taken as the upstream while current is still unset. */
    public static boolean q(s8.b_2 current, s8.b_2 next) {
        if (next == null) {
            k9.a_2.c(new NullPointerException("next is null"));
            return false;
        }
        if (current != null) {
            next.i();
            k9.a_2.c(new IllegalStateException("Disposable already set"));
            return false;
        }
        return true;
    }
}
