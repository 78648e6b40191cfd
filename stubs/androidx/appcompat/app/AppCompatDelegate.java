package androidx.appcompat.app;

/** Stand-in for appcompat's AppCompatDelegate: only the vector-drawable switch. */
public class AppCompatDelegate {

    /** The framework inflates vector drawables from resources itself, so there is nothing to switch on. */
    public static void setCompatVectorFromResourcesEnabled(boolean enabled) {
    }
}
