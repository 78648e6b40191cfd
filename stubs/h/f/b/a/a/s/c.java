// Stand-in for the native ad options: built from its builder; holds nothing used.
package h.f.b.a.a.s;

import h.f.b.a.a.q;

public class c {
    public c(a builder) {
    }

    /** The options builder. */
    public static class a {
        public q e;

        public c a() {
            return new c(this);
        }
    }
}
