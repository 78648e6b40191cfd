package androidx.multidex;

import android.app.Application;

/** Stand-in for MultiDexApplication: an Application; the platform (API 21+) loads every dex file itself. */
public class MultiDexApplication extends Application {
}
