// Stand-in for the ad service's client registry: one shared client.
package h.f.b.a.e.a;

public class ag2 {
    public static final ag2 j = new ag2();

    public final nf2 b = new nf2();
}
