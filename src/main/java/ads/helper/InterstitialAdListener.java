/*
 * Listener that InterstitialAdHelper attaches to its ad: load, failure and impression events are
 * only logged, while a close calls helper.loadAd so the next show finds a fresh ad.
 */
package ads.helper;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

public class InterstitialAdListener extends AdListener {

    public final InterstitialAdHelper helper;

    public InterstitialAdListener(InterstitialAdHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onAdImpression() {
        Log.e("InterstitialAdHelper", "onAdImpression: ");

    }

    /**
     * A failed load is not retried here; the next attempt comes from showAdImmediately or from a
     * close.
     */
    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.e("InterstitialAdHelper", "onAdFailedToLoad: ");

    }

    @Override
    public void onAdLoaded() {
        Log.e("InterstitialAdHelper", "onAdLoaded: ");
    }

    @Override
    public void onAdClosed() {
        // Reload the ad after it is closed.
        Log.e("InterstitialAdHelper", "onAdClosed: ");
        helper.loadAd();

    }
}
