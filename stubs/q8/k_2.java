// Stand-in for the shrunk build's reactive Maybe source (q8.k_2).
package q8;

public interface k_2<T> {

    /** subscribe. */
    void a(j_2<? super T> observer);
}
