/*
 * Shares a row's message text on tap through an ACTION_SEND intent of type text/plain. When
 * MessageActivity.adLoadCount is a multiple of nine, the share first goes through the adapter's
 * fallbackAd. A null fallbackAd triggers a request through u3.a_2.b, and the share happens in p, o
 * or q; a stored one is reused. Unlike the copy and send listeners, this one keeps the
 * MessageEntry itself instead of a row index.
 */
package app.messages;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.pririvex.casesfb.MessageActivity;

public class ShareClickListener implements View.OnClickListener {
    public final FavoritesAdapter adapter;
    /**
     * Captured when the listener is built, so a later change to the adapter's list does not change
     * what this tap shares.
     */
    public final MessageEntry message;

    public ShareClickListener(FavoritesAdapter adapter, MessageEntry message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public void onClick(android.view.View view) {
        // Every ninth share goes through an interstitial ad first.
        if (MessageActivity.adLoadCount % 9 == 0) {
            // Hidden again only by p, o or q. Counts 0, 9 and 18 take this branch; counts 1
            // through 8 start the share directly below.
            MessageActivity.progressBar.setVisibility(View.VISIBLE);
            if (adapter.fallbackAd == null) {
                // Shared with the copy and send listeners. Once it is set, s calls e on whatever
                // loads for any of them.
                adapter.pendingShow = true;
                u3.a_2.b(adapter.context, "YOUR_SHARE_AD_UNIT_ID",
                        adapter.adRequestTwo, new u3.b_2() {
                            @Override
                            public void p(l3.i loadAdError) {
                                Log.d("TAG", loadAdError.toString());
                                MessageActivity.progressBar.setVisibility(View.GONE);
                                // A failed request still shares: fallbackAd is cleared and the
                                // intent starts at once.
                                adapter.fallbackAd = null;
                                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                                shareIntent.setType("text/plain");
                                shareIntent.putExtra(Intent.EXTRA_TEXT, String.valueOf(message.text));
                                shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                adapter.context.startActivity(shareIntent);
                            }

                            @Override
                            public void s(Object loadedAd) {
                                u3.a_2 interstitialAd = (u3.a_2) loadedAd;
                                // Stored so a later ad-path tap reuses it in the else branch,
                                // unless o or q clear it first.
                                adapter.fallbackAd = interstitialAd;
                                if (adapter.pendingShow) {
                                    // adapter.context must be a MessageActivity for this cast to
                                    // succeed.
                                    interstitialAd.e((MessageActivity) adapter.context);
                                }

                                // ShareAdCallback reads message from this listener, so it shares
                                // the same captured text.
                                adapter.fallbackAd.c(new ShareAdCallback(ShareClickListener.this));
                                Log.i("TAG", "onAdLoaded");
                            }
                        });
            } else {
                // Reuses the stored object. The anonymous o and q below do the same work as
                // ShareAdCallback's.
                adapter.fallbackAd.e((MessageActivity) adapter.context);
                adapter.fallbackAd.c(new androidx.activity.result.c_2() {
                    @Override
                    public void o() {
                        Log.d("TAG", "Ad dismissed fullscreen content.");
                        MessageActivity.progressBar.setVisibility(View.GONE);

                        adapter.fallbackAd = null;
                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setType("text/plain");
                        shareIntent.putExtra(Intent.EXTRA_TEXT, String.valueOf(message.text));
                        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        adapter.context.startActivity(shareIntent);
                    }

                    @Override
                    public void q(l3.a_2 adError) {
                        Log.e("TAG", "Ad failed to show fullscreen content.");

                        MessageActivity.progressBar.setVisibility(View.GONE);
                        adapter.fallbackAd = null;
                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setType("text/plain");
                        shareIntent.putExtra(Intent.EXTRA_TEXT, String.valueOf(message.text));
                        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        adapter.context.startActivity(shareIntent);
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
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_TEXT, String.valueOf(message.text));
            shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            adapter.context.startActivity(shareIntent);
        }


        // Incremented on every tap, whatever the branch, before any callback runs. This counter is
        // separate from adClickCount and retryCount.
        MessageActivity.adLoadCount++;
    }
}
