/*
 * Copies the text of the message at position in MessageAdapter's list to the system clipboard as a
 * plain-text ClipData, replacing the current primary clip, then shows a long toast.
 */
package app.messages;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

public class CopyTextClickListener implements View.OnClickListener {
    public final MessageAdapter adapter;
    public final int position;

    public CopyTextClickListener(MessageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ClipboardManager clipboard = (ClipboardManager) adapter.context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The list is read when the button is clicked, not when the row was bound.
        ClipData clip = ClipData.newPlainText("label", adapter.messages.get(position).text);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(adapter.context, "تم النسخ إلى الحافظة", Toast.LENGTH_LONG).show();
    }
}
