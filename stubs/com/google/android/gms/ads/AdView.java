// Stand-in for the Mobile Ads banner view: shows nothing; every load reports "no fill".
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import h.f.b.a.e.a.AdRequestManager;

public class AdView extends FrameLayout {
    private final AdRequestManager manager = new AdRequestManager();

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener listener) {
        manager.listener = listener;
    }

    public void loadAd(AdRequest request) {
        manager.load();
    }

    /** A standard banner: 50 dp high. */
    public AdSize getAdSize() {
        return new AdSize(50);
    }

    public void destroy() {
        manager.listener = null;
    }
}
