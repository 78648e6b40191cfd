/*
 * Sets up Crashlytics through Fabric and the Mobile Ads SDK at process start, and opens the
 * AppDatabase singleton early, in a MultiDex-enabled Application.
 */
package com.galberia.fast.auto.redial;

import androidx.multidex.MultiDexApplication;

import com.crashlytics.android.Crashlytics;
import com.galberia.fast.auto.redial.database.AppDatabase;
import com.google.android.gms.ads.MobileAds;

import io.fabric.sdk.android.Fabric;

public class MyApp extends MultiDexApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        Fabric.with(this, new Crashlytics());
        MobileAds.initialize(this);
        AppDatabase.getInstance(this);
    }
}
