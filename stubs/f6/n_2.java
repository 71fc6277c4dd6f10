// Stand-in for the shrunk build's Firebase value listener (f6.n_2).
package f6;

public interface n_2 {

    /** The value at the listened path has come. */
    void a(b_2 snapshot);
}
