/*
 * Keeps only the theme's listDivider drawable; unlike the library, it ignores orientation and
 * draws nothing itself.
 */
package androidx.recyclerview.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.widget.LinearLayout;

/** Stand-in for DividerItemDecoration: the theme's android:listDivider, drawn by RecyclerView between rows. */
public class DividerItemDecoration {

    public static final int VERTICAL = LinearLayout.VERTICAL;

    public final Drawable divider;

    public DividerItemDecoration(Context context, int orientation) {
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        divider = a.getDrawable(0);
        a.recycle();
    }
}
