// Stand-in wrapper for a rewarded ad load callback.
package h.f.b.a.e.a;

import h.f.b.a.a.a0.d;

public class xh {
    public final d a;

    public xh(d callback) {
        this.a = callback;
    }
}
