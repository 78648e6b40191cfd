// Stand-in wrapper for native ad options.
package h.f.b.a.e.a;

import com.google.android.gms.ads.formats.NativeAdOptions;

public class b2 {
    public final NativeAdOptions a;

    public b2(NativeAdOptions options) {
        this.a = options;
    }
}
