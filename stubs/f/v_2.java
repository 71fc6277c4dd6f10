// Stand-in for the shrunk build's AppCompat action bar implementation (f.v_2): works on the
// activity's own framework action bar.
package f;

import android.app.ActionBar;

public class v_2 extends a_2 {

    /** The bar that takes the title. */
    public final ActionBar e_4;

    public v_2(ActionBar actionBar) {
        this.e_4 = actionBar;
    }

    /** Sets the display options selected by mask. */
    public void e(int options, int mask) {
        e_4.setDisplayOptions(options, mask);
    }
}
