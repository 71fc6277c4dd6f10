// Stand-in for the shrunk build's AppCompat activity (f.h_2): a plain android.app.Activity.
package f;

import android.app.Activity;

public class h_2 extends Activity {

    public v_2 actionBar;

    /** The screen's action bar. */
    public a_2 r() {
        if (actionBar == null) {
            actionBar = new v_2(getActionBar());
        }
        return actionBar;
    }
}
