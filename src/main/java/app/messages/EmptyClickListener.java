/*
 * Click listener that ignores its adapter argument and does nothing when clicked.
 */
package app.messages;

import android.view.View;

public class EmptyClickListener implements View.OnClickListener {
    public EmptyClickListener(FavoritesAdapter adapter) {
    }

    @Override
    public void onClick(android.view.View view) {

    }
}
