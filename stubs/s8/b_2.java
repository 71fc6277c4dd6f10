// Stand-in for the shrunk build's reactive Disposable (s8.b_2).
package s8;

public interface b_2 {

    /** dispose. */
    void i();
}
