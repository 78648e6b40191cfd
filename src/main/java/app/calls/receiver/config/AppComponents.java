package app.calls.receiver.config;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * Process-wide holder of the remote configuration, created on first use.
 */
public class AppComponents {
    public static AppComponents instance;

    public FirebaseRemoteConfig remoteConfig = new FirebaseRemoteConfig();

    public static synchronized AppComponents getInstance() {
        if (instance == null) {
            instance = new AppComponents();
        }
        return instance;
    }
}
