package g.b.p;

import android.content.Context;

/** Stand-in for appcompat's menu inflater under its short name: the framework MenuInflater (inflate(int, Menu)). */
public class f_2 extends android.view.MenuInflater {

    public f_2(Context context) {
        super(context);
    }
}
