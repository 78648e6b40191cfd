package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for androidx RecyclerView: a vertical scrolling list (a ScrollView holding a vertical
 * LinearLayout). It creates one holder per adapter item, binds them all, and re-binds everything
 * whenever the adapter reports a change. Scroll changes go to the OnScrollListeners.
 */
public class RecyclerView extends ScrollView {

    /** Adapter (raw): creates holders, binds them to positions, counts the items. */
    public abstract static class g_2 {
        /** Notifies the attached lists of changes. */
        public final AdapterDataObservable b_3 = new AdapterDataObservable();

        /** Creates a holder for a row of the given view type. */
        public abstract d0 a(ViewGroup parent, int viewType);

        /** Shows the item at position in the holder. */
        public abstract void a(d0 holder, int position);

        /** Item count. */
        public abstract int a();

        public final void notifyDataSetChanged() {
            b_3.b();
        }

        public final void notifyItemInserted(int position) {
            b_3.b();
        }
    }

    /** The adapter's observers: every change re-binds the attached lists. */
    public static class AdapterDataObservable extends android.database.Observable<RecyclerView> {
        /** Everything changed. */
        public void b() {
            for (RecyclerView list : new ArrayList<>(mObservers)) {
                list.bindAll();
            }
        }

        /** count items from start changed. */
        public void a(int start, int count) {
            b();
        }

        /** count items from start were removed. */
        public void c(int start, int count) {
            b();
        }
    }

    /** ViewHolder: one row's view and the position it was last bound at. */
    public abstract static class d0 {
        public final View a_4;
        private int position = -1;

        public d0(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            a_4 = itemView;
        }

        /** The adapter position last bound, or -1 when the row is no longer shown. */
        public final int c() {
            return position;
        }
    }

    public abstract static class OnScrollListener {
        /** Called after the list scrolled by dx, dy pixels. */
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }

    private final LinearLayout rows;
    private final List<d0> holders = new ArrayList<>();
    private final List<OnScrollListener> scrollListeners = new ArrayList<>();
    private LinearLayoutManager layoutManager;
    private g_2 adapter;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        addView(rows, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        bindAll();
    }

    public void addItemDecoration(DividerItemDecoration decoration) {
        rows.setDividerDrawable(decoration.divider);
        rows.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
    }

    public void setAdapter(g_2 adapter) {
        if (this.adapter != null) {
            this.adapter.b_3.unregisterObserver(this);
        }
        for (d0 holder : holders) {
            holder.position = -1;
        }
        holders.clear();
        rows.removeAllViews();
        this.adapter = adapter;
        if (adapter != null) {
            adapter.b_3.registerObserver(this);
        }
        bindAll();
    }

    public void addOnScrollListener(OnScrollListener listener) {
        scrollListeners.add(listener);
    }

    /** Makes one holder per item (reusing the existing ones) and binds each to its position. */
    void bindAll() {
        int count = adapter == null ? 0 : adapter.a();
        while (holders.size() > count) {
            d0 gone = holders.remove(holders.size() - 1);
            gone.position = -1;
            rows.removeView(gone.a_4);
        }
        while (holders.size() < count) {
            d0 holder = adapter.a(rows, 0);
            holders.add(holder);
            rows.addView(holder.a_4);
        }
        boolean reverse = layoutManager != null && layoutManager.reverseLayout;
        for (int row = 0; row < count; row++) {
            int position = reverse ? count - 1 - row : row;
            d0 holder = holders.get(row);
            holder.position = position;
            adapter.a(holder, position);
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        for (OnScrollListener listener : new ArrayList<>(scrollListeners)) {
            listener.onScrolled(this, l - oldl, t - oldt);
        }
    }
}
