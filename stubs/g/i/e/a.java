package g.i.e;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/** Stand-in for ContextCompat under its short name. */
public class a extends ContextCompat {

    /** = getDrawable. */
    public static Drawable c(Context context, int id) {
        return getDrawable(context, id);
    }
}
