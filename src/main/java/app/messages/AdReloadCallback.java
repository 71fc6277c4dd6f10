package app.messages;

import android.util.Log;

import androidx.activity.result.c_2;

import com.pririvex.casesfb.MainActivity;

/**
 * Attached to the startup interstitial. Dismissal starts a new load whose AdLoadCallback replaces
 * activity.interstitialAd and builds a new category adapter.
 */
public class AdReloadCallback extends c_2 {

  public final MainActivity activity;
  public final l3.e_2 adRequest;

  public AdReloadCallback(MainActivity activity, l3.e_2 adRequest) {
    super();
    this.activity = activity;
    this.adRequest = adRequest;
  }

  @Override
  public void o() {
    // Code to be executed when the interstitial ad is dismissed: load the next one.
    u3.a_2.b(activity, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
        adRequest,
        new AdLoadCallback(activity, adRequest));
  }

  @Override
  public void t() {
    // Code to be executed when the interstitial ad is displayed.
    Log.d("TAG", "Ad showed fullscreen content.");
  }


  @Override
  public void r() {
    // Called when an impression is recorded for an ad.
    Log.d("TAG", "Ad recorded an impression.");
  }


  @Override
  public void q(l3.a_2 adError) {
    // Called when ad fails to show.
  }
  @Override public void n() {
    // Called when ad is clicked.
    Log.d("TAG", "Ad was clicked.");
  }


}
