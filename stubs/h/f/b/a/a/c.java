// Stand-in for the native ad loader: never loading; each request reports "no fill".
package h.f.b.a.a;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

import h.f.b.a.e.a.AdRequestManager;

public class c {
    public final AdRequestManager b;

    public c(Context context, AdRequestManager manager) {
        this.b = manager;
    }

    public void a(AdRequest request) {
        this.b.load();
    }
}
