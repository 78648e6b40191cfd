package g.b.p;

import android.content.Context;

/** Stand-in for appcompat's ContextThemeWrapper under its short name: the framework one. */
public class c extends android.view.ContextThemeWrapper {

    public c(Context base, int themeResId) {
        super(base, themeResId);
    }
}
