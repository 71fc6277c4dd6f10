// Stand-in for the shrunk build's reactive exception helper (u4.bq).
package u4;

import io.reactivex.rxjava3.exceptions.Exceptions;

public final class bq {

    private bq() {
    }

    /** Rethrows t if it is fatal (a VirtualMachineError, say); otherwise does nothing. */
    public static void m(Throwable t) {
        Exceptions.throwIfFatal(t);
    }
}
