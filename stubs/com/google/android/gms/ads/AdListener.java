// Stand-in for the Mobile Ads listener under its real name: maps the obfuscated events a(int)
// (failed to load) and d() (loaded) onto the named ones.
package com.google.android.gms.ads;

import h.f.b.a.a.b;

public abstract class AdListener extends b {

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }

    @Override
    public void a(int errorCode) {
        onAdFailedToLoad(errorCode);
    }

    @Override
    public void d() {
        onAdLoaded();
    }
}
