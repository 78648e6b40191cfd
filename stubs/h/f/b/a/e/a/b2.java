// Stand-in wrapper for native ad options.
package h.f.b.a.e.a;

import h.f.b.a.a.s.c;

public class b2 {
    public final c a;

    public b2(c options) {
        this.a = options;
    }
}
