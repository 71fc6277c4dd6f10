/*
 * Click listener whose onClick does nothing; the MessageAdapter argument is not kept.
 */
package app.messages;

import android.view.View;

public class NoOpClickListener2 implements View.OnClickListener {

    public NoOpClickListener2(MessageAdapter adapter) { }

    @Override
    public void onClick(View v) {
    }


}
