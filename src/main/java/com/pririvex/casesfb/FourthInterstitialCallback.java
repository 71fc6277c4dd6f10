package com.pririvex.casesfb;

import android.util.Log;

/**
 * Full-screen callbacks for the fourth interstitial; dismissal and a show failure clear it.
 */
public class FourthInterstitialCallback extends androidx.activity.result.c_2 {

    public final MessageActivity owner;

    public FourthInterstitialCallback(MessageActivity owner) {
        this.owner = owner;
    }

    @Override
    public void o() {
        Log.d("ContentValues", "Ad dismissed fullscreen content.");
        owner.fourthInterstitialAd = null;
    }

    @Override
    public void q(l3.a_2 adError) {
        Log.e("ContentValues", "Ad failed to show fullscreen content.");
        owner.fourthInterstitialAd = null;
    }
}
