package androidx.appcompat.view;

import android.content.Context;

/** Stand-in for appcompat's SupportMenuInflater: the framework MenuInflater (inflate(int, Menu)). */
public class SupportMenuInflater extends android.view.MenuInflater {

    public SupportMenuInflater(Context context) {
        super(context);
    }
}
