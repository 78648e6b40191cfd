/*
 * Clears the app's static singletons and the phone receiver's static call state, so the next test
 * builds everything fresh.
 */
package com.galberia.fast.auto.redial;

import android.telephony.TelephonyManager;

import com.galberia.fast.auto.redial.database.AppDatabase;

import ads.helper.InterstitialAdHelper;
import ads.helper.NativeAdHelper;
import app.calls.receiver.AppPrefs;
import app.calls.receiver.PhoneStateReceiver;
import app.calls.receiver.config.AppComponents;

/** The app's singletons outlive Robolectric's per-test application; each test clears them after itself. */
public final class TestSupport {
    public static void resetSingletons() {
        AppPrefs.instance = null;
        AppDatabase.INSTANCE = null;
        InterstitialAdHelper.instance = null;
        NativeAdHelper.instance = null;
        AppComponents.instance = null;
        // The call state returns to idle, and redial suppression is cleared.
        PhoneStateReceiver.lastCallState = TelephonyManager.CALL_STATE_IDLE;
        PhoneStateReceiver.redialSuppressed = false;
    }
}
