/*
 * Opens the system share flow with the listener's message text when the interstitial's o or q
 * callback runs, while t, r and n only log. Both share callbacks hide the shared progress bar and
 * clear the adapter's fallbackAd. The next ad-path tap in ShareClickListener therefore requests a
 * new one.
 */
package app.messages;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.pririvex.casesfb.MessageActivity;

// Full-screen callbacks of the interstitial shown before sharing a message.
public class ShareAdCallback extends androidx.activity.result.c_2 {
    public final ShareClickListener listener;

    public ShareAdCallback(ShareClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void o() {
        Log.d("TAG", "Ad dismissed fullscreen content.");
        MessageActivity.progressBar.setVisibility(View.GONE);

        listener.adapter.fallbackAd = null;
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        // Uses the MessageEntry captured by the listener rather than a position lookup.
        // String.valueOf turns a null text into the four characters null.
        shareIntent.putExtra(Intent.EXTRA_TEXT, String.valueOf(listener.message.text));
        // Lets startActivity launch from a non-Activity context. No chooser is wrapped around the
        // intent, so the system resolves among text/plain handlers itself.
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        listener.adapter.context.startActivity(shareIntent);

    }

    @Override
    public void q(l3.a_2 adError) {
        Log.e("TAG", "Ad failed to show fullscreen content.");
        MessageActivity.progressBar.setVisibility(View.GONE);

        listener.adapter.fallbackAd = null;
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, String.valueOf(listener.message.text));
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        listener.adapter.context.startActivity(shareIntent);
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
