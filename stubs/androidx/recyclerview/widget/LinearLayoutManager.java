package androidx.recyclerview.widget;

import android.content.Context;

/**
 * Stand-in for LinearLayoutManager: how RecyclerView lays out its rows. This list always scrolls
 * vertically; reverseLayout shows the last item first.
 */
public class LinearLayoutManager {

    public final int orientation;
    public final boolean reverseLayout;

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        this.orientation = orientation;
        this.reverseLayout = reverseLayout;
    }
}
