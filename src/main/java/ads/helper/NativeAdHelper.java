/*
 * Builds a native ad loader once and keeps the latest unified native ad for display. The
 * constructor reads the ad unit id and creates a builder. It then attaches, in turn, a
 * NativeAdLoadListener, video options that start muted and a DefaultAdListener, and finally builds
 * the AdLoader. Each step catches its own RemoteException, so one failed step does not stop the
 * rest. loadNativeAd requests an ad only when the loader exists and isAdLoading is false, and the
 * load listener stores the result back into nativeAd.
 */
package ads.helper;

import android.content.Context;
import android.os.RemoteException;

import com.galberia.fast.auto.redial.R;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import h.f.b.a.a.k_2;
import h.f.b.a.b.i.i_2;
import h.f.b.a.e.a.ag2;
import h.f.b.a.e.a.b2;
import h.f.b.a.e.a.ig2;
import h.f.b.a.e.a.nf2;
import h.f.b.a.e.a.pa;
import h.f.b.a.e.a.v4;
import h.f.b.a.e.a.wf2;
import h.f.b.a.e.a.ze2;

public class NativeAdHelper {

    public AdLoader adLoader;
    public UnifiedNativeAd nativeAd;
    public NativeAdCallback callback;
    public static NativeAdHelper instance;


    /**
     * Builds the helper from the application context rather than the caller's context, so the
     * cached instance is tied to the application.
     */
    public static NativeAdHelper getInstance(Context context) {
        if (instance == null) {
            instance = new NativeAdHelper(context.getApplicationContext());
        }
        return instance;
    }


    public NativeAdHelper(Context context) {
        String admobNativeAdId = context.getResources().getString(R.string.dialog_native_ad_id);
        k_2.a(context, "context cannot be null");
        nf2 adClient = ag2.j.b;
        ig2 nativeAdBuilder = new wf2(adClient, context, admobNativeAdId, new pa()).a(context, false);

        NativeAdLoadListener adLoadListener = new NativeAdLoadListener(this);
        try {
            nativeAdBuilder.a(new v4(adLoadListener));
        } catch (RemoteException e) {
            i_2.d("Failed to add google native ad listener", e);
        }

        VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
        videoOptionsBuilder.setStartMuted(true);
        VideoOptions videoOptions = new VideoOptions(videoOptionsBuilder, null);
        NativeAdOptions.Builder nativeAdOptionsBuilder = new NativeAdOptions.Builder();
        nativeAdOptionsBuilder.setVideoOptions(videoOptions);
        NativeAdOptions nativeAdOptions = nativeAdOptionsBuilder.build();
        try {
            nativeAdBuilder.a(new b2(nativeAdOptions));
        } catch (RemoteException e) {
            i_2.d("Failed to specify native ad options", e);
        }

        DefaultAdListener adListener = new DefaultAdListener(this);
        try {
            nativeAdBuilder.a(new ze2(adListener));
        } catch (RemoteException e) {
            i_2.d("Failed to set AdListener.", e);
        }
        // If building the loader throws, adLoader stays null and loadNativeAd then does nothing.
        AdLoader adLoader = null;
        try {
            adLoader = new AdLoader(context, nativeAdBuilder.f1());
        } catch (RemoteException e) {
            i_2.c("Failed to build AdLoader.", e);
        }
        this.adLoader = adLoader;
    }

    public final void loadNativeAd() {
        if (adLoader != null) {
            boolean isAdLoading = false;
            // A RemoteException here leaves isAdLoading false, so a load request is still sent.
            try {
                isAdLoading = adLoader.b.v();
            } catch (RemoteException e) {
                i_2.d("Failed to check if ad is loading.", e);
            }
            if (!isAdLoading) {
                adLoader.loadAd(new AdRequest.Builder().build());
            }
        }
    }

    /**
     * Declares no methods; NativeAdLoadListener casts a non-null callback to ExitDialog to reach
     * its native ad view.
     */
    public interface NativeAdCallback {
    }
}
