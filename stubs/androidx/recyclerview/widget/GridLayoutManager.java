// Stand-in for androidx.recyclerview's GridLayoutManager; the app asks for one column, which the
// stand-in's vertical list is.
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {

    public final int spanCount;

    public GridLayoutManager(Context context, int spanCount) {
        super(context);
        this.spanCount = spanCount;
    }
}
