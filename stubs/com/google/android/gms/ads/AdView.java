// Stand-in for the ads SDK's banner view: an empty view that takes the banner's request.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public l3.e_2 request;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads a banner for the request. */
    public void a(l3.e_2 request) {
        this.request = request;
    }
}
