// Stand-in for the data binding library's R: the tag key a root view holds its binding under.
package androidx.databinding.library;

public final class R {
    public static final class id {
        // An app-style id (package byte 0x7f, type 0x7f) that aapt never gives out.
        public static final int dataBinding = 0x7f7f0001;
    }
}
