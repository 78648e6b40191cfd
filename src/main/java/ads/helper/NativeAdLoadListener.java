/*
 * Receives each loaded native ad for NativeAdHelper. Before replacing the ad it holds, it calls
 * destroy on the previous one, so only the newest ad is kept. When a callback is set, it then
 * pushes the new ad into the dialog's native ad view.
 */
package ads.helper;

import android.os.RemoteException;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

import app.redial.dialogs.ExitDialog;
import h.f.b.a.b.i.i_2;
import h.f.b.a.e.a.k4;

public class NativeAdLoadListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

    public final NativeAdHelper helper;

    public NativeAdLoadListener(NativeAdHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
        if (helper.nativeAd != null) {
            k4 previousAd = (k4) helper.nativeAd;
            try {
                previousAd.a.destroy();
            } catch (RemoteException e) {
                i_2.c("", e);
            }
            helper.nativeAd = null;
        }
        helper.nativeAd = nativeAd;
        if (helper.callback != null)
            ((ExitDialog) helper.callback).nativeAdView.setNativeAd(nativeAd);
    }
}
