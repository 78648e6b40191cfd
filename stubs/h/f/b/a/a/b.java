// Stand-in for the Mobile Ads listener (obfuscated name): every event is a no-op.
// a(int) = failed to load, d() = loaded, a() = closed, b() = impression, e() = clicked,
// o() = ad clicked (legacy).
package h.f.b.a.a;

public abstract class b {
    public void o() {
    }

    public void a() {
    }

    public void a(int errorCode) {
    }

    public void b() {
    }

    public void d() {
    }

    public void e() {
    }
}
