package ads.helper;

import android.util.Log;

/**
 * Logs ad events. Only the close event does any work.
 */
public class InterstitialAdListener extends h.f.b.a.a.b {

    public final InterstitialAdHelper helper;

    public InterstitialAdListener(InterstitialAdHelper helper) {
        this.helper = helper;
    }

    @Override
    public void b() {
        Log.e("InterstitialAdHelper", "onAdImpression: ");

    }

    @Override
    public void a(int loadAdError) {
        Log.e("InterstitialAdHelper", "onAdFailedToLoad: ");

    }

    @Override
    public void d() {
        Log.e("InterstitialAdHelper", "onAdLoaded: ");
    }

    @Override
    public void a() {
        // Reload the ad after it is closed.
        Log.e("InterstitialAdHelper", "onAdClosed: ");
        // Requests the next ad once this one closes, so one can be ready for the next show. loadAd
        // itself decides whether a request is needed.
        helper.loadAd();

    }
}
