// Stand-in for a loaded native ad. None is ever loaded; a test may build one and fill its
// public fields.
package h.f.b.a.e.a;

import android.graphics.drawable.Drawable;
import android.os.RemoteException;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class k4 extends UnifiedNativeAd {
    public final Core a;
    /** Icon, or null. */
    public Icon c;
    public String advertiser, body, callToAction, price, store;
    public Double starRating;

    public k4(Core a) {
        this.a = a;
    }

    @Override public String getAdvertiser() { return advertiser; }
    @Override public String getBody() { return body; }
    @Override public String getCallToAction() { return callToAction; }
    @Override public String getPrice() { return price; }
    @Override public Double getStarRating() { return starRating; }
    @Override public String getStore() { return store; }

    /** The ad's service-side object: headline, media, and release. */
    public static class Core {
        public String headline;
        public Object media;

        public void destroy() throws RemoteException {
        }

        public String e() throws RemoteException {
            return headline;
        }

        public Object e0() throws RemoteException {
            return media;
        }
    }

    public static class Icon {
        public Drawable b_3;
    }
}
