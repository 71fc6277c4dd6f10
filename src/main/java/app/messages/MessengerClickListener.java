/*
 * Sends a row's text on tap through an ACTION_SEND intent with type text/plain and a fixed package
 * string, showing a toast if no app handles it. When MessageActivity.retryCount is a multiple of
 * nine, the send waits on the adapter's extraAd. A null extraAd triggers a request through
 * u3.a_2.b, and the send happens in p, o or q; a stored extraAd is reused. retryCount, extraAd,
 * pendingShow and the progress bar are shared with other rows and listeners.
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

public class MessengerClickListener implements View.OnClickListener {
    public final FavoritesAdapter adapter;
    /**
     * Row index captured at bind time. Every send path reads adapter.messages.get(position) only
     * when it runs, possibly after the list has changed.
     */
    public final int position;

    public MessengerClickListener(FavoritesAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(android.view.View view) {

        // Every ninth send goes through an interstitial ad first.
        // retryCount values 0, 9, 18 and so on take the ad path. This counter is separate from the
        // copy and share counters.
        if (MessageActivity.retryCount % 9 == 0) {
            // Stays visible until p, o or q hides it. Neither s nor the reuse branch hides it.
            MessageActivity.progressBar.setVisibility(View.VISIBLE);
            if (adapter.extraAd == null) {
                // The same adapter flag the copy and share listeners set. Once any of them has
                // run, s calls e on whatever loads, and nothing here clears the flag.
                adapter.pendingShow = true;
                u3.a_2.b(adapter.context, "YOUR_MESSENGER_AD_UNIT_ID",
                        adapter.adRequestThree, new u3.b_2() {
                            @Override
                            public void p(l3.i loadAdError) {
                                // A failed request does not block the send: it clears extraAd and
                                // sends at once.
                                Log.d("TAG", loadAdError.toString());
                                MessageActivity.progressBar.setVisibility(View.GONE);
                                adapter.extraAd = null;

                                Intent shareIntent = IntentFactory.create(Intent.ACTION_SEND);
                                IntentUtils.setShareContent(shareIntent, Intent.EXTRA_TEXT, adapter.messages.get(position).text,
                                        "text/plain", "com.facebook.orca");
                                // Required because startActivity is called on adapter.context
                                // rather than from an Activity's own task.
                                shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                try {
                                    adapter.context.startActivity(shareIntent);
                                } catch (ActivityNotFoundException ex) {
                                    Toast.makeText(adapter.context, "Please Install Facebook Messenger", Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void s(Object loadedAd) {
                                u3.a_2 interstitialAd = (u3.a_2) loadedAd;
                                // Kept so a later ad-path tap can reuse it through the else
                                // branch, if o or q have not cleared it.
                                adapter.extraAd = interstitialAd;
                                if (adapter.pendingShow) {
                                    // Needs adapter.context to be a MessageActivity, or the cast
                                    // throws ClassCastException.
                                    interstitialAd.e((MessageActivity) adapter.context);
                                }

                                // MessengerAdCallback wraps this listener, so its o and q send the
                                // same row's text.
                                adapter.extraAd.c(new MessengerAdCallback(MessengerClickListener.this));
                                Log.i("TAG", "onAdLoaded");
                            }
                        });
            } else {
                // Reuses the stored object. The anonymous o and q below clear extraAd and then
                // send, as MessengerAdCallback does.
                adapter.extraAd.e((MessageActivity) adapter.context);
                adapter.extraAd.c(new androidx.activity.result.c_2() {
                    @Override
                    public void o() {
                        Log.d("TAG", "Ad dismissed fullscreen content.");
                        MessageActivity.progressBar.setVisibility(View.GONE);
                        adapter.extraAd = null;

                        Intent shareIntent = IntentFactory.create(Intent.ACTION_SEND);
                        IntentUtils.setShareContent(shareIntent, Intent.EXTRA_TEXT, adapter.messages.get(position).text,
                                "text/plain", "com.facebook.orca");
                        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        try {
                            adapter.context.startActivity(shareIntent);
                        } catch (ActivityNotFoundException ex) {
                            Toast.makeText(adapter.context, "Please Install Facebook Messenger", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void q(l3.a_2 adError) {
                        Log.e("TAG", "Ad failed to show fullscreen content.");
                        MessageActivity.progressBar.setVisibility(View.GONE);
                        adapter.extraAd = null;

                        // Built with new Intent and setAction rather than IntentFactory.create,
                        // then filled by the same setShareContent call.
                        Intent shareIntent = new Intent();
                        shareIntent.setAction(Intent.ACTION_SEND);
                        IntentUtils.setShareContent(shareIntent, Intent.EXTRA_TEXT, adapter.messages.get(position).text,
                                "text/plain", "com.facebook.orca");
                        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        try {
                            adapter.context.startActivity(shareIntent);
                        } catch (ActivityNotFoundException ex) {
                            Toast.makeText(adapter.context, "Please Install Facebook Messenger", Toast.LENGTH_SHORT).show();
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
                });

            }

        } else {
            // Counts that are not multiples of nine, for example 1 to 8, send right away without
            // touching extraAd.
            Intent shareIntent = IntentFactory.create(Intent.ACTION_SEND);
            IntentUtils.setShareContent(shareIntent, Intent.EXTRA_TEXT, adapter.messages.get(position).text,
                    "text/plain", "com.facebook.orca");
            shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                adapter.context.startActivity(shareIntent);
            } catch (ActivityNotFoundException ex) {
                Toast.makeText(adapter.context, "Please Install Facebook Messenger", Toast.LENGTH_SHORT).show();
            }
        }

        // Runs after both branches and before any load or close callback, so taps during a pending
        // request already count past the multiple of nine.
        MessageActivity.retryCount++;
    }

}
