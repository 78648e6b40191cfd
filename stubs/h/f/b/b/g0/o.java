// Stand-in for the Material snackbar manager: shows one snackbar at a time and hides it after
// its time on the main looper.
package h.f.b.b.g0;

import android.os.Handler;
import android.os.Looper;

public class o {

    /** What the manager shows and hides. */
    public interface Callback {
        void show();

        void dismiss();
    }

    private static o instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Callback current;
    private final Runnable timeout = () -> {
        if (current != null) current.dismiss();
        current = null;
    };

    public static synchronized o b() {
        if (instance == null) instance = new o();
        return instance;
    }

    /**
     * Shows the callback's snackbar, replacing the one on screen. Duration: -2 stays, -1 short,
     * 0 long, above 0 that many milliseconds.
     */
    public void a(int duration, Callback callback) {
        handler.removeCallbacks(timeout);
        if (current != null && current != callback) current.dismiss();
        current = callback;
        callback.show();
        if (duration == -2) return;
        int ms = duration > 0 ? duration : duration == -1 ? 1500 : 2750;
        handler.postDelayed(timeout, ms);
    }
}
