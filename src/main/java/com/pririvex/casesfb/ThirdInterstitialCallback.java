package com.pririvex.casesfb;

import android.util.Log;

/**
 * Full-screen callbacks for the third interstitial; only dismissal and a show failure change
 * state.
 */
public class ThirdInterstitialCallback extends androidx.activity.result.c_2 {

    public final MessageActivity owner;

    public ThirdInterstitialCallback(MessageActivity owner) {
        this.owner = owner;
    }

    @Override
    public void n() {
        // Called when a click is recorded for an ad.
        Log.d("ContentValues", "Ad was clicked.");
    }

    @Override
    public void o() {
        // Called when ad is dismissed.
        Log.d("ContentValues", "Ad dismissed fullscreen content.");
        // Once dismissed, the ad is no longer held by the activity, so it is never shown twice.
        owner.thirdInterstitialAd = null;
    }

    @Override
    public void q(l3.a_2 adError) {
        // Called when ad fails to show.
        Log.e("ContentValues", "Ad failed to show fullscreen content.");
        // A show failure also leaves the field null, the same state as after a failed load.
        owner.thirdInterstitialAd = null;
    }

    @Override
    public void r() {
        // Called when an impression is recorded for an ad.
        Log.d("ContentValues", "Ad recorded an impression.");
    }

    @Override
    public void t() {
        // Called when ad is shown.
        Log.d("ContentValues", "Ad showed fullscreen content.");
    }
}
