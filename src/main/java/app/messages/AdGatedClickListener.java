/*
 * Decides, for each category-card click, whether to open MessageActivity at once or only after the
 * object held in CategoryAdapter.interstitialAd has finished. It reads and advances the static
 * MainActivity.clickCount. On the gated path it shows MainActivity.loadingView and leaves hiding
 * it to a callback. If adapter.interstitialAd is null, a request goes through u3.a_2.b and the
 * result is stored back on the adapter; otherwise the stored object is used directly. Every path
 * that ends in a launch puts the same two extras: the row's string-array resource id and its
 * position.
 */
package app.messages;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.activity.result.c_2;

import com.pririvex.casesfb.MainActivity;
import com.pririvex.casesfb.MessageActivity;

public class AdGatedClickListener implements View.OnClickListener {

  /**
   * FullscreenAdCallback reads adapter and position back from this listener to clear the stored
   * object and launch the same row.
   */
  public final CategoryAdapter adapter;
  public final int position;

  public AdGatedClickListener(CategoryAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public void onClick(View v) {
    // Every ninth click shows an interstitial ad before opening the category.
    if (MainActivity.clickCount%9==0) {
      MainActivity.loadingView.setVisibility(View.VISIBLE);
      if (adapter.interstitialAd == null) {
        // Set before the request so that the check in s passes when the result arrives later.
        adapter.adRequested = true;
        l3.e_2 adRequest = new l3.e_2(new l3.e_2.a_2());
        u3.a_2.b(adapter.context, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
            adRequest, new u3.b_2() {
              @Override
              public void s(Object o) {
                u3.a_2 interstitialAd = (u3.a_2) o;

                adapter.interstitialAd = interstitialAd;


                if (adapter.adRequested) {
                  interstitialAd.e((MainActivity) adapter.context);
                }
                adapter.interstitialAd.c(new FullscreenAdCallback(AdGatedClickListener.this));
                Log.i("TAG", "onAdLoaded");
              }

              @Override
              public void p(l3.i loadAdError) {
                Log.d("TAG", loadAdError.toString());
                MainActivity.loadingView.setVisibility(View.GONE);
                adapter.interstitialAd = null;
                Intent intent=new Intent(adapter.context, MessageActivity.class);
                intent.putExtra("type",adapter.categoryArrays[position]);
                intent.putExtra("position",position);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                adapter.context.startActivity(intent);
              }
            });
      } else {
        // A stored object, whether from an earlier request or from AdLoadCallback, is used at
        // once. The callback below repeats FullscreenAdCallback's o and q handling.
        adapter.interstitialAd.e((MainActivity) adapter.context);
        adapter.interstitialAd.c(new c_2() {
          @Override public void o() {
            // Called when fullscreen content is dismissed.
            // Make sure to set your reference to null so you don't
            // show it a second time.
             Log.d("TAG", "Ad dismissed fullscreen content.");
            MainActivity.loadingView.setVisibility(View.GONE);
            adapter.interstitialAd = null;
            Intent intent=new Intent(adapter.context, MessageActivity.class);
            intent.putExtra("type",adapter.categoryArrays[position]);
           intent.putExtra("position",position);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            adapter.context.startActivity(intent);
          }

          @Override public void q(l3.a_2 adError) {
            // Called when fullscreen content failed to show.
            Log.e("TAG", "Ad failed to show fullscreen content.");
            MainActivity.loadingView.setVisibility(View.GONE);
            adapter.interstitialAd = null;
            Intent intent=new Intent(adapter.context, MessageActivity.class);
            intent.putExtra("type",adapter.categoryArrays[position]);
           intent.putExtra("position",position);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            adapter.context.startActivity(intent);
          }

          @Override public void t() {
            // Called when fullscreen content is shown.
            Log.d("TAG", "Ad showed fullscreen content.");
          }

          @Override public void r() {
            // Called when an impression is recorded for an ad.
            Log.d("TAG", "Ad recorded an impression.");
          }


          @Override public void n() {
            // Called when ad is clicked.
            Log.d("TAG", "Ad was clicked.");
          }



        });
      }
    } else {
      Intent intent=new Intent(adapter.context, MessageActivity.class);
            intent.putExtra("type",adapter.categoryArrays[position]);
           intent.putExtra("position",position);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            adapter.context.startActivity(intent);
    }
    // The count advances on every click, before any callback fires, so a click whose request is
    // still pending has already been counted.
    MainActivity.clickCount++;
  }
}
