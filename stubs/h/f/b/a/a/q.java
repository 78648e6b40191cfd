// Stand-in for the native ad video options: holds nothing used.
package h.f.b.a.a;

public class q {
    public q(a builder, Object unused) {
    }

    /** The options builder; a = start muted. */
    public static class a {
        public boolean a;
    }
}
