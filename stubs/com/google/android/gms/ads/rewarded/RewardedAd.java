// Stand-in for the rewarded ad: its service object never has an ad loaded.
package com.google.android.gms.ads.rewarded;

import android.content.Context;

import h.f.b.a.e.a.ph;

public class RewardedAd {
    public final ph a;

    public RewardedAd(Context context, String adUnitId) {
        this.a = new ph(context);
    }
}
