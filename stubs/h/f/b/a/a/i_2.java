// Stand-in for the interstitial ad: never loaded, so nothing is shown; each load reports
// "no fill".
package h.f.b.a.a;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import h.f.b.a.e.a.ki2;

public class i_2 {
    public final ki2 a = new ki2();

    public i_2(Context context) {
    }

    /** Sets the ad unit id; unused here. */
    public void a(String adUnitId) {
    }

    public void a(AdListener listener) {
        a.e.listener = listener;
    }

    /** isLoaded: always false. */
    public boolean a() {
        return false;
    }

    /** show: there is no ad to show. */
    public void b() {
        Log.w("Ads", "Interstitial not loaded; nothing shown");
    }

    public void a(AdRequest request) {
        a.e.load();
    }
}
