// Stand-in wrapper for a native ad listener.
package h.f.b.a.e.a;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class v4 {
    public final UnifiedNativeAd.OnUnifiedNativeAdLoadedListener a;

    public v4(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
        this.a = listener;
    }
}
