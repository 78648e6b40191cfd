// Stand-in for the rewarded ad's show callback: every event is a no-op.
// a(int) = failed to show, b() = opened, a() = closed, a(a) = reward earned.
package h.f.b.a.a.a0;

public abstract class c {
    public void a(int errorCode) {
    }

    public void b() {
    }

    public void a() {
    }

    public void a(a rewardItem) {
    }
}
