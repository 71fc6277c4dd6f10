// Stand-in for the shrunk build's reactive Function (v8.c_2).
package v8;

public interface c_2<T, R> {

    /** apply. */
    R c(T t);
}
