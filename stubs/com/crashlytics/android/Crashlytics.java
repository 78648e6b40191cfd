// Stand-in for Crashlytics: exceptions go to Logcat instead of a crash service.
package com.crashlytics.android;

import android.util.Log;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
    public static void logException(Throwable t) {
        Log.e("Crashlytics", "Logged exception", t);
    }
}
