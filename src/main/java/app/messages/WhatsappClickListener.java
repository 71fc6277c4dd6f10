/*
 * Sends a FavoritesAdapter row's message text through an ACTION_SEND intent built with the
 * com.whatsapp package, and on some clicks runs a u3.a_2 step first. It counts with
 * MessageActivity.whatsappVisitCount, which is separate from the Instagram listener's visitCount,
 * but it shares adapter.pendingShow with that listener. On the ad branch it shows progressBar and
 * either reuses adapter.whatsappAd or loads one with u3.a_2.b. The share then runs from o, q or p,
 * and each of these also hides progressBar and clears whatsappAd. Other clicks share at once.
 */
package app.messages;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.c_2;
import androidx.annotation.NonNull;

import com.pririvex.casesfb.MessageActivity;

import intents.IntentFactory;
import sharing.ShareIntents;

public class WhatsappClickListener implements View.OnClickListener {
    public final FavoritesAdapter adapter;
    /**
     * Row index set at bind time; adapter.messages is read at this index when the share runs,
     * which on the ad branch happens inside a callback.
     */
    public final int position;
    public WhatsappClickListener(FavoritesAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // show an interstitial ad when the counter is a multiple of 9
        if (MessageActivity.whatsappVisitCount % 9 == 0) {
            MessageActivity.progressBar.setVisibility(View.VISIBLE);
            if (adapter.whatsappAd == null) {
                // Set so that s calls e on the loaded object; the flag lives on the adapter, so
                // InstagramClickListener uses it too.
                adapter.pendingShow = true;
                u3.a_2.b(adapter.context, "YOUR_AD_UNIT_ID_WHATSAPP", adapter.whatsappAdRequest, new u3.b_2() {

                    @Override
                    public void s(@NonNull Object loadedAd) {
                        u3.a_2 interstitialAd = (u3.a_2) loadedAd;
                        adapter.whatsappAd = interstitialAd;
                        if(adapter.pendingShow) {
                            // Requires adapter.context to be a MessageActivity; any other Context
                            // makes this cast throw ClassCastException.
                            interstitialAd.e((MessageActivity) adapter.context);
                        }
                        // WhatsappAdCallback handles o and q for the newly stored object, clearing
                        // whatsappAd and sharing.
                        adapter.whatsappAd.c(new WhatsappAdCallback(WhatsappClickListener.this));
                        Log.i("TAG", "onAdLoaded");
                    }

                    @Override
                    public void p(@NonNull l3.i loadAdError) {
                        Log.d("TAG", loadAdError.toString());
                        MessageActivity.progressBar.setVisibility(View.GONE);
                        // After p nothing is stored, so the text goes out now and the next
                        // ad-branch click calls u3.a_2.b again.
                        adapter.whatsappAd= null;
                        Intent share = IntentFactory.withAction(Intent.ACTION_SEND);
                        ShareIntents.configure(share, Intent.EXTRA_TEXT, adapter.messages.get(position).text, "text/plain", "com.whatsapp");
                        share.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        try {
                            adapter.context.startActivity(share);
                        } catch (ActivityNotFoundException ex) {
                            Toast.makeText(adapter.context, "Please Install whatsapp", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            } else {
                // The stored object is reused with no new load; the o and q below clear
                // whatsappAd, so the next ad branch loads afresh.
                adapter.whatsappAd.e((MessageActivity) adapter.context);
                adapter.whatsappAd.c(new c_2() {
                    @Override
                    public void t() {
                        Log.d("TAG", "Ad showed fullscreen content.");
                    }

                    @Override
                    public void r() {
                        Log.d("TAG", "Ad recorded an impression.");
                    }

                    @Override
                    public void o() {
                        Log.d("TAG", "Ad dismissed fullscreen content.");
                        MessageActivity.progressBar.setVisibility(View.GONE);
                        adapter.whatsappAd = null;
                        Intent share = new Intent();
                        share.setAction(Intent.ACTION_SEND);
                        ShareIntents.configure(share, Intent.EXTRA_TEXT, adapter.messages.get(position).text, "text/plain", "com.whatsapp");
                        share.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        try {
                            adapter.context.startActivity(share);
                        } catch (ActivityNotFoundException ex) {
                            Toast.makeText(adapter.context, "Please Install whatsapp", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void n() {
                        Log.d("TAG", "Ad was clicked.");
                    }


                    @Override
                    public void q(final l3.a_2 adError) {
                        // Called when fullscreen content failed to show.
                        Log.e("TAG", "Ad failed to show fullscreen content.");
                        MessageActivity.progressBar.setVisibility(View.GONE);
                        adapter.whatsappAd = null;
                        Intent share = new Intent();
                        share.setAction(Intent.ACTION_SEND);
                        ShareIntents.configure(share, Intent.EXTRA_TEXT, adapter.messages.get(position).text, "text/plain", "com.whatsapp");
                        share.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        try {
                            adapter.context.startActivity(share);
                        } catch (ActivityNotFoundException ex) {
                            Toast.makeText(adapter.context, "Please Install whatsapp", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        } else {
            // On this path progressBar is untouched and the share starts immediately.
            Intent share = IntentFactory.withAction(Intent.ACTION_SEND);
            ShareIntents.configure(share, Intent.EXTRA_TEXT, adapter.messages.get(position).text, "text/plain", "com.whatsapp");
            share.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                adapter.context.startActivity(share);
            } catch (ActivityNotFoundException ex) {
                Toast.makeText(adapter.context, "Please Install whatsapp", Toast.LENGTH_SHORT).show();
            }
        }
        // Incremented on every path after the branch, so ad branches are nine WhatsApp clicks
        // apart.
        MessageActivity.whatsappVisitCount++;
    }
}
