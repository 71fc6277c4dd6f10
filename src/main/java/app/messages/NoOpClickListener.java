/*
 * Click listener that does nothing when clicked and stores no state.
 */
package app.messages;

import android.view.View;

public class NoOpClickListener implements View.OnClickListener {
    public NoOpClickListener(MessageAdapter2 messageAdapter2) {
    }

    @Override
    public void onClick(View v) {

    }
}
