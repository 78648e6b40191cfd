// Stand-in for the in-app billing processor: "connected", but every purchase request answers
// BILLING_UNAVAILABLE (3), so nothing is ever paid. Only a test may replace field b.
package h.c.a.a.a;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class c {
    private static final String TAG = "iabv3";

    /** The app's billing events handler. */
    public interface c_2 {
    }

    /** The store's billing service. */
    public static class Service {
        /** The buy request: answers "billing unavailable". */
        public Bundle a(int apiVersion, String packageName, String sku, String type, String token) {
            Bundle bundle = new Bundle();
            bundle.putInt("RESPONSE_CODE", 3);
            return bundle;
        }
    }

    public Service b = new Service();
    public final String c_3;
    public final b e = new b();
    public final b f = new b();
    public final c_2 g;
    public String purchaseToken;

    public c(Context context, c_2 handler) {
        this.c_3 = context.getPackageName();
        this.g = handler;
    }

    /** isInitialized: the stand-in service is always there. */
    public boolean d() {
        return true;
    }

    public void c(String token) {
        purchaseToken = token;
    }

    /** Reloads purchases; there are none. */
    public void e() {
    }

    public h_2 a(String productId, b cache) {
        return cache.b.get(productId);
    }

    /** Verifies a purchase signature; nothing passes without details. */
    public boolean a(h_2 details) {
        return details != null;
    }

    /** Called when a product is purchased. */
    public void a(String productId) {
        Log.i(TAG, "Product purchased: " + productId);
    }

    public void a(int errorCode, Throwable error) {
        Log.e(TAG, "Billing error " + errorCode, error);
    }
}
