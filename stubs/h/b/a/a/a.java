package h.b.a.a;

import android.content.SharedPreferences;

/** Stand-in: a static SharedPreferences helper. */
public class a {

    /** Stores the boolean under the key and applies it. */
    public static void a(SharedPreferences prefs, String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }
}
