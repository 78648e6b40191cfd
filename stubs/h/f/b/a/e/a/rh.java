// Stand-in wrapper for a rewarded ad show callback.
package h.f.b.a.e.a;

import com.google.android.gms.ads.rewarded.RewardedAdCallback;

public class rh {
    public final RewardedAdCallback a;

    public rh(RewardedAdCallback callback) {
        this.a = callback;
    }
}
