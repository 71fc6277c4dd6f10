/*
 * Shares a MessageAdapter2 message through an ACTION_SEND intent from IntentFactory.create.
 * IntentUtils.putShareExtras gets the extra key, the message text read at click time, the
 * plain-text MIME type and one package name.
 */
package app.messages;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import intents.IntentFactory;
import sharing.IntentUtils;

public class ShareToWhatsAppListener implements View.OnClickListener {
    public final MessageAdapter2 adapter;
    public final int position;

    public ShareToWhatsAppListener(MessageAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent shareIntent = IntentFactory.create(Intent.ACTION_SEND);
        IntentUtils.putShareExtras(shareIntent, Intent.EXTRA_TEXT, adapter.messages.get(position).text, "text/plain", "com.whatsapp");
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            adapter.context.startActivity(shareIntent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(adapter.context, "Please Install whatsapp" , Toast.LENGTH_SHORT).show();
        }
    }
}
