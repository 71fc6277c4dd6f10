// Stand-in for the shrunk build's ad error (l3.a_2).
package l3;

public class a_2 {

    public final int code;
    public final String message;

    public a_2(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "AdError(code: " + code + ", message: " + message + ")";
    }
}
