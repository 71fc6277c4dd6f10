// Stand-in for the shrunk build's ad load error (l3.i).
package l3;

public class i extends a_2 {

    public i(int code, String message) {
        super(code, message);
    }
}
