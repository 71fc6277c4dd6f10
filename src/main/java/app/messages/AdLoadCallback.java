/*
 * Receives the result of a u3.a_2.b request, such as the one AdReloadCallback issues. p clears
 * activity.interstitialAd and hides the loading view. s stores the object, attaches an
 * AdReloadCallback so a later o event issues the next request, and rebuilds the category list
 * around the object.
 */
package app.messages;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.pririvex.casesfb.MainActivity;

public class AdLoadCallback extends u3.b_2 {

  public final MainActivity activity;
  public final l3.e_2 adRequest;

  public AdLoadCallback(MainActivity activity, l3.e_2 adRequest) {
    super();
    this.activity = activity;
    this.adRequest = adRequest;
  }

  @Override
  public void p(l3.i loadAdError) {
    Log.d("qqqqqqq", loadAdError.toString());
    activity.interstitialAd = null;
    MainActivity.loadingView.setVisibility(View.GONE);
  }

  @Override
  public void s(Object o) {
    activity.interstitialAd = (u3.a_2) o;
    MainActivity.loadingView.setVisibility(View.GONE);
    activity.interstitialAd.c(new AdReloadCallback(activity, adRequest));
    Log.i("qqqqqqq", "onAdLoaded");
    // MainActivity listed the categories without an ad; s lists them again with this one.
    activity.recyclerView.setLayoutManager(new GridLayoutManager(activity.getApplicationContext(), 1));
    // The new adapter keeps its own reference, so when it clears adapter.interstitialAd,
    // activity.interstitialAd still holds the object.
    activity.categoryAdapter = new CategoryAdapter(activity, activity.categories, activity.interstitialAd, adRequest);
    activity.recyclerView.setAdapter(activity.categoryAdapter);
  }


}
