// Stand-in for the native ad loader: never loading; each request reports "no fill".
package com.google.android.gms.ads;

import android.content.Context;

import h.f.b.a.e.a.AdRequestManager;

public class AdLoader {
    public final AdRequestManager b;

    public AdLoader(Context context, AdRequestManager manager) {
        this.b = manager;
    }

    public void loadAd(AdRequest request) {
        this.b.load();
    }
}
