// Stand-in wrapper for an ad listener.
package h.f.b.a.e.a;

import com.google.android.gms.ads.AdListener;

public class ze2 {
    public final AdListener a;

    public ze2(AdListener listener) {
        this.a = listener;
    }
}
