// Stand-in wrapper for an ad listener.
package h.f.b.a.e.a;

import h.f.b.a.a.b;

public class ze2 {
    public final b a;

    public ze2(b listener) {
        this.a = listener;
    }
}
