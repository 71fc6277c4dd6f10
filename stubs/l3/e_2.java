// Stand-in for the shrunk build's ad request (l3.e_2) and its builder (l3.e_2.a_2).
package l3;

public class e_2 {

    public e_2(a_2 builder) {
    }

    public static class a_2 {
    }
}
