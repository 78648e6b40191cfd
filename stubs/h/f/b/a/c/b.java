// Stand-in for the object wrapper passed to the ad service.
package h.f.b.a.c;

public class b {
    public final Object a;

    public b(Object object) {
        this.a = object;
    }
}
