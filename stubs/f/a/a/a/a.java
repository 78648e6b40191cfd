package f.a.a.a;

import android.content.Context;
import android.os.Build;
import android.telecom.TelecomManager;
import android.util.Log;

/** Stand-in: ends the current phone call through TelecomManager (API 28+). */
public class a {

    private static final String TAG = "EndCall";

    /** Ends the current call; needs the ANSWER_PHONE_CALLS permission. */
    public static void a(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            Log.w(TAG, "Ending a call needs API 28");
            return;
        }
        TelecomManager telecom = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
        if (telecom == null) {
            return;
        }
        try {
            telecom.endCall();
        } catch (SecurityException e) {
            Log.e(TAG, "No permission to end the call", e);
        }
    }
}
