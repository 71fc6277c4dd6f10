/*
 * Copies a MessageAdapter2 message's text to the clipboard through ClipboardManager.setText
 * instead of a ClipData, then shows a long toast. The text is looked up in adapter.messages when
 * the button is clicked, so a replaced list is indexed by the same position.
 */
package app.messages;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

public class CopyTextListener implements View.OnClickListener {
    public final MessageAdapter2 adapter;
    public final int position;

    public CopyTextListener(MessageAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ClipboardManager clipboard = (ClipboardManager) adapter.context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setText(adapter.messages.get(position).text);
        Toast.makeText(adapter.context, "تم النسخ إلى الحافظة", Toast.LENGTH_LONG).show();
    }
}
