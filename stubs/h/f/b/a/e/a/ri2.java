// Stand-in for a native ad's media content: wraps the ad's opaque media object.
package h.f.b.a.e.a;

public class ri2 {
    public final Object a;

    public ri2(Object media) {
        this.a = media;
    }
}
