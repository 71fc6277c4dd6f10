/*
 * Copies the message at the listener's row to the system clipboard when the interstitial's o or q
 * callback runs, while t, r and n only log. Both copying callbacks hide the shared MessageActivity
 * progress bar and clear the adapter's mainAd. A later ad-path tap in CopyClickListener therefore
 * starts a new request through u3.a_2.b instead of reusing this object.
 */
package app.messages;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.pririvex.casesfb.MessageActivity;

// Full-screen callbacks of the interstitial shown before copying a message.
public class CopyAdCallback extends androidx.activity.result.c_2 {
    /**
     * Supplies the adapter and the row position. The text is looked up by that position when the
     * callback runs, so the adapter's list must still hold that index then.
     */
    public final CopyClickListener listener;

    public CopyAdCallback(CopyClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void o() {
        Log.d("TAG", "Ad dismissed fullscreen content.");
        MessageActivity.progressBar.setVisibility(View.GONE);
        // Cleared before the clipboard steps, so mainAd is empty even if copying throws.
        listener.adapter.mainAd = null;
        ClipboardManager clipboard = (ClipboardManager) listener.adapter.context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("label", listener.adapter.messages.get(listener.position).text);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(listener.adapter.context, "تم النسخ الي الحافظة", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void q(l3.a_2 adError) {
        Log.e("TAG", "Ad failed to show fullscreen content.");
        MessageActivity.progressBar.setVisibility(View.GONE);
        listener.adapter.mainAd = null;
        ClipboardManager clipboard = (ClipboardManager) listener.adapter.context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("label", listener.adapter.messages.get(listener.position).text);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(listener.adapter.context, "تم النسخ الي الحافظة", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void t() {
        Log.d("TAG", "Ad showed fullscreen content.");
    }

    @Override
    public void r() {
        Log.d("TAG", "Ad recorded an impression.");
    }

    @Override
    public void n() {
        Log.d("TAG", "Ad was clicked.");
    }
}
