/*
 * Handles a tap on a message row by sending the entry's text as text/plain in an ACTION_SEND
 * intent, started from the adapter's context.
 */
package app.messages;

import android.content.Intent;
import android.view.View;

/**
 * Shares the entry's text through the system share sheet.
 */
public class EntryClickListener implements View.OnClickListener {
    public final MessageAdapter adapter;
    public final MessageEntry entry;

    public EntryClickListener(MessageAdapter adapter, MessageEntry entry) {
        this.adapter = adapter;
        this.entry = entry;
    }

    @Override
    public void onClick(View v) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, entry.text);
        // NEW_TASK lets startActivity work even when the adapter's context is not an Activity,
        // such as an application context.
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        adapter.context.startActivity(shareIntent);
    }
}
