/*
 * Copies a favorites row's text to the clipboard on tap. When MessageActivity.adClickCount is a
 * multiple of nine, the copy waits on the adapter's mainAd. A null mainAd starts a request through
 * u3.a_2.b, and the copy then runs in p or later in CopyAdCallback's o or q. A stored mainAd is
 * reused with the anonymous callbacks below. The counter, the progress bar, mainAd and pendingShow
 * are shared across all rows.
 */
package app.messages;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.pririvex.casesfb.MessageActivity;

public class CopyClickListener implements View.OnClickListener {
    public final FavoritesAdapter adapter;
    /**
     * Row index captured at bind time. Every copy path reads adapter.messages.get(position) only
     * when it runs, which may be after the list has changed.
     */
    public final int position;

    public CopyClickListener(FavoritesAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(android.view.View view) {
        // Every ninth copy goes through an interstitial ad first.
        if (MessageActivity.adClickCount % 9 == 0) {
            // Hidden again only by p, o or q. Counts 0, 9 and 18 take this branch; counts 1
            // through 8 copy directly below.
            MessageActivity.progressBar.setVisibility(View.VISIBLE);
            if (adapter.mainAd == null) {
                // Same adapter flag the share and send listeners set. While it is true, s calls e
                // on the loaded object right away.
                adapter.pendingShow = true;
                u3.a_2.b(adapter.context, "YOUR_COPY_AD_UNIT_ID",
                        adapter.adRequestOne, new u3.b_2() {
                            @Override
                            public void p(l3.i loadAdError) {
                                // A failed request still copies: after this toast with a fixed
                                // prefix and the error, mainAd is cleared and the text copied.
                                Toast.makeText(adapter.context, "qqqq" + loadAdError, Toast.LENGTH_SHORT).show();
                                Log.d("TAG", loadAdError.toString());
                                MessageActivity.progressBar.setVisibility(View.GONE);
                                adapter.mainAd = null;
                                ClipboardManager clipboard = (ClipboardManager) adapter.context.getSystemService(Context.CLIPBOARD_SERVICE);
                                ClipData clip = ClipData.newPlainText("label", adapter.messages.get(position).text);
                                clipboard.setPrimaryClip(clip);
                                Toast.makeText(adapter.context, "تم النسخ الي الحافظة", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void s(Object loadedAd) {
                                u3.a_2 interstitialAd = (u3.a_2) loadedAd;
                                // Kept so a later ad-path tap can reuse it in the else branch,
                                // unless o or q clear it first.
                                adapter.mainAd = interstitialAd;
                                if (adapter.pendingShow) {
                                    // adapter.context must be a MessageActivity, or this cast
                                    // throws ClassCastException.
                                    interstitialAd.e((MessageActivity) adapter.context);
                                }

                                // CopyAdCallback holds this listener, so its o and q copy the same
                                // row.
                                adapter.mainAd.c(new CopyAdCallback(CopyClickListener.this));
                                Log.i("TAG", "onAdLoaded");
                            }
                        });
            } else {
                adapter.mainAd.e((MessageActivity) adapter.context);
                adapter.mainAd.c(new androidx.activity.result.c_2() {
                    @Override
                    public void o() {
                        Log.d("TAG", "Ad dismissed fullscreen content.");
                        MessageActivity.progressBar.setVisibility(View.GONE);

                        adapter.mainAd = null;
                        ClipboardManager clipboard = (ClipboardManager) adapter.context.getSystemService(Context.CLIPBOARD_SERVICE);

                        ClipData clip = ClipData.newPlainText("label", adapter.messages.get(position).text);
                        clipboard.setPrimaryClip(clip);

                        Toast.makeText(adapter.context, "تم النسخ الي الحافظة", Toast.LENGTH_SHORT).show();


                    }

                    @Override
                    public void q(l3.a_2 adError) {
                        Log.e("TAG", "Ad failed to show fullscreen content.");

                        MessageActivity.progressBar.setVisibility(View.GONE);
                        adapter.mainAd = null;

                        ClipboardManager clipboard = (ClipboardManager) adapter.context.getSystemService(Context.CLIPBOARD_SERVICE);

                        ClipData clip = ClipData.newPlainText("label", adapter.messages.get(position).text);
                        clipboard.setPrimaryClip(clip);

                        Toast.makeText(adapter.context, "تم النسخ الي الحافظة", Toast.LENGTH_SHORT).show();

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
            ClipboardManager clipboard = (ClipboardManager) adapter.context.getSystemService(Context.CLIPBOARD_SERVICE);

            ClipData clip = ClipData.newPlainText("label", adapter.messages.get(position).text);
            clipboard.setPrimaryClip(clip);
            Toast.makeText(adapter.context, "تم النسخ الي الحافظة", Toast.LENGTH_SHORT).show();

        }


        // Incremented after both branches and before any callback runs. A second tap during a
        // pending request therefore already sees the next count and copies directly.
        MessageActivity.adClickCount++;
    }
}
