// Stand-in for the interstitial ad: never loaded, so nothing is shown; each load reports
// "no fill".
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

import h.f.b.a.e.a.ki2;

public class InterstitialAd {
    public final ki2 a = new ki2();

    public InterstitialAd(Context context) {
    }

    /** The ad unit id is unused here. */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        a.e.listener = listener;
    }

    /** Always false. */
    public boolean isLoaded() {
        return false;
    }

    /** There is no ad to show. */
    public void show() {
        Log.w("Ads", "Interstitial not loaded; nothing shown");
    }

    public void loadAd(AdRequest request) {
        a.e.load();
    }
}
