// Stand-in for the interstitial ad's internals: its request manager.
package h.f.b.a.e.a;

public class ki2 {
    public final AdRequestManager e = new AdRequestManager();
}
