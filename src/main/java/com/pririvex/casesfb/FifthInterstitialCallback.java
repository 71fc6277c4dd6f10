package com.pririvex.casesfb;

import android.util.Log;

/**
 * Full-screen callbacks for the fifth interstitial; dismissal and a show failure clear it.
 */
public class FifthInterstitialCallback extends androidx.activity.result.c_2 {

    public final MessageActivity owner;

    public FifthInterstitialCallback(MessageActivity owner) {
        this.owner = owner;
    }

    @Override
    public void o() {
        Log.d("ContentValues", "Ad dismissed fullscreen content.");
        owner.fifthInterstitialAd = null;
    }

    @Override
    public void q(l3.a_2 adError) {
        Log.e("ContentValues", "Ad failed to show fullscreen content.");
        owner.fifthInterstitialAd = null;
    }
}
