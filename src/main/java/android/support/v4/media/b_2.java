package android.support.v4.media;

/**
 * The shrunk build's StringBuilder helper.
 */
public class b_2 {

    /** A new StringBuilder holding the string. */
    public static StringBuilder j(String s) {
        return new StringBuilder(s);
    }
}
