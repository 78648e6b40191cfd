/*
 * Holds the app's default SharedPreferences in one shared, lazily created instance and gives typed
 * getters and setters for call settings under fixed string keys. Setters write through apply(), so
 * they return before the change is on disk. Getters return false or 0 for keys that were never
 * written.
 */
package app.calls.receiver;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class AppPrefs {
    public static AppPrefs instance;

    public SharedPreferences prefs;

    public AppPrefs(Context context) {
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Builds the instance from the application context rather than the caller's context, so the
     * cached object does not keep an activity or service alive.
     */
    public static AppPrefs getInstance(Context context) {
        if (AppPrefs.instance == null) {
            AppPrefs.instance = new AppPrefs(context.getApplicationContext());
        }

        return AppPrefs.instance;
    }

    public void setCallInterval(int interval) {
        this.prefs.edit().putInt("key_call_interval", interval).apply();
    }

    public void setNumCalls(int numCalls) {
        this.prefs.edit().putInt("key_num_calls", numCalls).apply();
    }

    public boolean isSpeakerOn() {
        return this.prefs.getBoolean("key_is_speaker_on", false);
    }

    public int getSelectedSim() {
        return this.prefs.getInt("key_selected_sim", 0);
    }

    public boolean isDualSimActive() {
        return this.prefs.getBoolean("key_is_dual_sim_active", false);
    }

    public boolean isMicMuted() {
        return this.prefs.getBoolean("key_is_mic_muted", false);
    }

    public void setDualSimActive(boolean isActive) {
        this.prefs.edit().putBoolean("key_is_dual_sim_active", isActive).apply();
    }

    public int getAutoEndCallTimeFormat() {
        return this.prefs.getInt("key_auto_end_call_after_time_format", 0);
    }

    /**
     * Writes key_auto_end_call_after, which is a different key from
     * key_auto_end_call_after_time_format read by getAutoEndCallTimeFormat.
     */
    public void setAutoEndCallAfter(int time) {
        this.prefs.edit().putInt("key_auto_end_call_after", time).apply();
    }
}
