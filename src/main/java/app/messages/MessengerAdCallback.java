/*
 * Sends the message at the listener's row through an ACTION_SEND intent when the interstitial's o
 * or q callback runs, while t, r and n only log. Both sending callbacks hide the shared progress
 * bar and clear the adapter's extraAd. The next ad-path tap in MessengerClickListener therefore
 * starts a new request.
 */
package app.messages;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.pririvex.casesfb.MessageActivity;

import intents.IntentFactory;
import sharing.IntentUtils;

// Full-screen callbacks of the interstitial shown before sending a message to Messenger.
public class MessengerAdCallback extends androidx.activity.result.c_2 {
    public final MessengerClickListener listener;

    public MessengerAdCallback(MessengerClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void o() {
        Log.d("TAG", "Ad dismissed fullscreen content.");
        MessageActivity.progressBar.setVisibility(View.GONE);
        listener.adapter.extraAd = null;

        Intent shareIntent = IntentFactory.create(Intent.ACTION_SEND);
        // The text is read by position when the callback runs, so the adapter's list must still
        // hold that index. The MIME type and a fixed package string go to setShareContent along
        // with it.
        IntentUtils.setShareContent(shareIntent, Intent.EXTRA_TEXT, listener.adapter.messages.get(listener.position).text,
                "text/plain", "com.facebook.orca");
        // Needed so startActivity can launch from a context that is not an Activity.
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            listener.adapter.context.startActivity(shareIntent);
        } catch (ActivityNotFoundException ex) {
            // Thrown when no installed app matches the intent. The tap then ends with this toast
            // and nothing is sent.
            Toast.makeText(listener.adapter.context, "Please Install Facebook Messenger", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void q(l3.a_2 adError) {
        Log.e("TAG", "Ad failed to show fullscreen content.");
        MessageActivity.progressBar.setVisibility(View.GONE);
        listener.adapter.extraAd = null;

        Intent shareIntent = IntentFactory.create(Intent.ACTION_SEND);
        IntentUtils.setShareContent(shareIntent, Intent.EXTRA_TEXT, listener.adapter.messages.get(listener.position).text,
                "text/plain", "com.facebook.orca");
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            listener.adapter.context.startActivity(shareIntent);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(listener.adapter.context, "Please Install Facebook Messenger", Toast.LENGTH_SHORT).show();
        }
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
