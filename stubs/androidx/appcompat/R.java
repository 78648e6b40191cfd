package androidx.appcompat;

/** Stand-in for appcompat's R: its attribute ids (R.attr) are the framework attributes. */
public final class R {
    public static final class attr {
        public static int popupMenuStyle = android.R.attr.popupMenuStyle;
    }
}
