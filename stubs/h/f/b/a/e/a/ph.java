// Stand-in for the rewarded ad's internals. Nothing is ever loaded: each load reports "no fill"
// (error code 3), posted on the main looper. Only a test may set Service.loaded.
package h.f.b.a.e.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.dynamic.ObjectWrapper;

public class ph {
    public final Service a = new Service();
    public final Context b;

    public ph(Context context) {
        this.b = context;
    }

    public static class Service {
        /** Whether an ad is loaded; false unless a test sets it. */
        public boolean loaded;
        /** The show callback last given; a test may drive it. */
        public rh showCallback;

        public void a(gi2 request, xh callback) throws RemoteException {
            new Handler(Looper.getMainLooper()).post(() ->
                    callback.a.onRewardedAdFailedToLoad(AdRequestManager.ERROR_CODE_NO_FILL));
        }

        /** isLoaded. */
        public boolean M() throws RemoteException {
            return loaded;
        }

        public void a(rh callback) throws RemoteException {
            showCallback = callback;
        }

        /** show: there is no ad content, so nothing appears. */
        public void x(ObjectWrapper activity) throws RemoteException {
        }
    }
}
