// Stand-in wrapper for a native ad listener.
package h.f.b.a.e.a;

import h.f.b.a.a.s.j_2;

public class v4 {
    public final j_2.a a;

    public v4(j_2.a listener) {
        this.a = listener;
    }
}
