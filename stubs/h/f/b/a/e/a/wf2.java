// Stand-in for the native ad loader's builder factory: makes an ig2.
package h.f.b.a.e.a;

import android.content.Context;

public class wf2 {
    public wf2(nf2 client, Context context, String adUnitId, pa adapterCreator) {
    }

    public ig2 a(Context context, boolean unused) {
        return new ig2();
    }
}
