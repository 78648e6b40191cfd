// Stand-in for the rewarded ad's load callback: a() = loaded, a(int) = failed to load.
package h.f.b.a.a.a0;

public abstract class d {
    public void a() {
    }

    public void a(int errorCode) {
    }
}
