/*
 * Handles the events of the object that an AdGatedClickListener stored in
 * CategoryAdapter.interstitialAd after a request. o and q both hide the loading view, clear the
 * stored object and open MessageActivity for the owner's row with its resource id and position,
 * while t, r and n only log.
 */
package app.messages;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.activity.result.c_2;

import com.pririvex.casesfb.MainActivity;
import com.pririvex.casesfb.MessageActivity;

public class FullscreenAdCallback extends c_2{
  public final AdGatedClickListener owner;

  public FullscreenAdCallback(AdGatedClickListener owner) {
    super();
    this.owner = owner;
  }

  @Override public void o() {
    // Called when fullscreen content is dismissed.
    Log.d("TAG", "Ad dismissed fullscreen content.");
    MainActivity.loadingView.setVisibility(View.GONE);
    // Clearing the field sends the next gated click back through the request path in
    // AdGatedClickListener.
    owner.adapter.interstitialAd = null;
    Intent intent=new Intent(owner.adapter.context, MessageActivity.class);
    intent.putExtra("type",owner.adapter.categoryArrays[owner.position]);
   intent.putExtra("position",owner.position);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    owner.adapter.context.startActivity(intent);
  }

  /**
   * q ends the same way as o, so the row opens whether or not the object could be shown.
   */
  @Override public void q(l3.a_2 adError) {
    // Called when fullscreen content failed to show.
    Log.e("TAG", "Ad failed to show fullscreen content.");
    MainActivity.loadingView.setVisibility(View.GONE);
    owner.adapter.interstitialAd = null;
    Intent intent=new Intent(owner.adapter.context, MessageActivity.class);
    intent.putExtra("type",owner.adapter.categoryArrays[owner.position]);
   intent.putExtra("position",owner.position);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    owner.adapter.context.startActivity(intent);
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


}
