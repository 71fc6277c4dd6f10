package c9;

/**
 * A Maybe built on one upstream Maybe source r.
 */
public abstract class a_2<T, U> extends q8.h_2<U> {

    public final q8.k_2<T> r;

    public a_2(q8.k_2<T> source) {
        this.r = source;
    }
}
