/*
 * Ad listener whose callbacks all do nothing; NativeAdHelper registers one on its native ad
 * builder, so load, click, impression and close events are accepted and ignored.
 */
package ads.helper;

import com.google.android.gms.ads.AdListener;

public class DefaultAdListener extends AdListener {

    public final NativeAdHelper helper;

    public DefaultAdListener(NativeAdHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }

    @Override
    public void onAdImpression() {
    }

    @Override
    public void onAdLoaded() {
    }
}
