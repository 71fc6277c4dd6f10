/*
 * Sends the message at position in MessageAdapter's list as plain text through an ACTION_SEND
 * intent with no target package. If no activity can handle it, startActivity throws
 * ActivityNotFoundException and a long toast is shown instead.
 */
package app.messages;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

public class ShareTextClickListener implements View.OnClickListener {
    public final MessageAdapter adapter;
    public final int position;

    public ShareTextClickListener(MessageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, adapter.messages.get(position).text);
        share.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            adapter.context.startActivity(share);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(adapter.context, "Please Install ", Toast.LENGTH_LONG).show();
        }
    }
}
