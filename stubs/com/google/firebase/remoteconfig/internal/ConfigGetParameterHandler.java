// Stand-in for the Remote Config value lookup: holds no values, so callers fall back to their
// own defaults.
package com.google.firebase.remoteconfig.internal;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class ConfigGetParameterHandler {
    /** Values that read as true / false. */
    public static final Pattern TRUE_REGEX =
            Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    public static final Pattern FALSE_REGEX =
            Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);

    /** Active values. */
    public final Map<String, String> activatedConfigsCache = new HashMap<>();
    /** Default values. */
    public final Map<String, String> defaultConfigsCache = new HashMap<>();

    /** The value as a long, or null when missing or not a number. */
    public static Long getLongFromCache(Map<String, String> values, String key) {
        String value = getStringFromCache(values, key);
        if (value == null) return null;
        try {
            return Long.valueOf(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static String getStringFromCache(Map<String, String> values, String key) {
        return values.get(key);
    }

    public static void logParameterValueDoesNotExist(String key, String type) {
        Log.w("FirebaseRemoteConfig",
                "No value of type '" + type + "' exists for parameter key '" + key + "'.");
    }
}
