// Stand-in wrapper for a rewarded ad show callback.
package h.f.b.a.e.a;

import h.f.b.a.a.a0.c;

public class rh {
    public final c a;

    public rh(c callback) {
        this.a = callback;
    }
}
