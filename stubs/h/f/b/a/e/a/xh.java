// Stand-in wrapper for a rewarded ad load callback.
package h.f.b.a.e.a;

import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class xh {
    public final RewardedAdLoadCallback a;

    public xh(RewardedAdLoadCallback callback) {
        this.a = callback;
    }
}
