/*
 * Shares a MessageAdapter2 message as plain text through an ACTION_SEND intent with no target
 * package, reading the text from adapter.messages when clicked.
 */
package app.messages;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

public class ShareTextListener implements View.OnClickListener {
    public final MessageAdapter2 adapter;
    public final int position;

    public ShareTextListener(MessageAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        // The message alone is sent. A missing handler gives a toast.
        share.putExtra(Intent.EXTRA_TEXT, adapter.messages.get(position).text);
        // FLAG_ACTIVITY_NEW_TASK lets the launch work from the adapter's Context even when that
        // Context is not an Activity.
        share.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            adapter.context.startActivity(share);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(adapter.context, "Please Install ", Toast.LENGTH_LONG).show();
        }
    }
}
