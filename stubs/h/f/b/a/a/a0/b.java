// Stand-in for the rewarded ad: its service object never has an ad loaded.
package h.f.b.a.a.a0;

import android.content.Context;

import h.f.b.a.e.a.ph;

public class b {
    public final ph a;

    public b(Context context, String adUnitId) {
        this.a = new ph(context);
    }
}
