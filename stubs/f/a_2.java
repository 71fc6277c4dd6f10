// Stand-in for the shrunk build's AppCompat action bar (f.a_2).
package f;

public abstract class a_2 {
}
