/*
 * Stand-in for Google Mobile Ads' interstitial (the ads SDK and its service can't be had here):
 * it keeps the unit id it is asked for and never loads an ad, so nothing is ever shown.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public final class InterstitialAd {

    private String adUnitId;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    /**
     * Unlike the SDK, requests no ad.
     */
    public void loadAd() {
        Log.d("InterstitialAd", "no ad service: nothing loads for " + adUnitId);
    }
}
