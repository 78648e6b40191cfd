// Stand-in for the ad service's request manager: never loading; each request reports "no fill"
// (error code 3) to the listener, posted on the main looper.
package h.f.b.a.e.a;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.ads.AdListener;

public class AdRequestManager {
    public static final int ERROR_CODE_NO_FILL = 3;

    public AdListener listener;

    /** isLoading: always false. */
    public boolean v() throws RemoteException {
        return false;
    }

    /** The listener is read when the report runs, so one set right after the load still hears it. */
    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
        });
    }
}
