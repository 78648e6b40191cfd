// Stand-in for Material's SnackbarManager: shows one snackbar at a time and hides it after
// its time on the main looper.
package com.google.android.material.snackbar;

import android.os.Handler;
import android.os.Looper;

public class SnackbarManager {

    /** What the manager shows and hides. */
    public interface Callback {
        void show();

        void dismiss();
    }

    private static SnackbarManager instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Callback current;
    private final Runnable timeout = () -> {
        if (current != null) current.dismiss();
        current = null;
    };

    public static synchronized SnackbarManager getInstance() {
        if (instance == null) instance = new SnackbarManager();
        return instance;
    }

    /**
     * Shows the callback's snackbar, replacing the one on screen. Duration: -2 stays, -1 short,
     * 0 long, above 0 that many milliseconds.
     */
    public void show(int duration, Callback callback) {
        handler.removeCallbacks(timeout);
        if (current != null && current != callback) current.dismiss();
        current = callback;
        callback.show();
        if (duration == Snackbar.LENGTH_INDEFINITE) return;
        int ms = duration > 0 ? duration : duration == Snackbar.LENGTH_SHORT ? 1500 : 2750;
        handler.postDelayed(timeout, ms);
    }
}
