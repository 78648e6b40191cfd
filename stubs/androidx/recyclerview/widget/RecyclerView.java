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
    public abstract static class Adapter {
        /** Notifies the attached lists of changes. */
        public final AdapterDataObservable mObservable = new AdapterDataObservable();

        /** Creates a holder for a row of the given view type. */
        public abstract ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

        /** Shows the item at position in the holder. */
        public abstract void onBindViewHolder(ViewHolder holder, int position);

        /** Item count. */
        public abstract int getItemCount();

        public final void notifyDataSetChanged() {
            mObservable.notifyChanged();
        }

        public final void notifyItemInserted(int position) {
            mObservable.notifyChanged();
        }
    }

    /** The adapter's observers: every change re-binds the attached lists. */
    public static class AdapterDataObservable extends android.database.Observable<RecyclerView> {
        /** Everything changed. */
        public void notifyChanged() {
            for (RecyclerView list : new ArrayList<>(mObservers)) {
                list.bindAll();
            }
        }

        /** count items from start changed. */
        public void notifyItemRangeChanged(int start, int count) {
            notifyChanged();
        }

        /** count items from start were removed. */
        public void notifyItemRangeRemoved(int start, int count) {
            notifyChanged();
        }
    }

    /** ViewHolder: one row's view and the position it was last bound at. */
    public abstract static class ViewHolder {
        public final View itemView;
        private int position = -1;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }

        /** The adapter position last bound, or -1 when the row is no longer shown. */
        public final int getAdapterPosition() {
            return position;
        }
    }

    public abstract static class OnScrollListener {
        /** Called after the list scrolled by dx, dy pixels. */
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }

    private final LinearLayout rows;
    private final List<ViewHolder> holders = new ArrayList<>();
    private final List<OnScrollListener> scrollListeners = new ArrayList<>();
    private LinearLayoutManager layoutManager;
    private Adapter adapter;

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

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.mObservable.unregisterObserver(this);
        }
        for (ViewHolder holder : holders) {
            holder.position = -1;
        }
        holders.clear();
        rows.removeAllViews();
        this.adapter = adapter;
        if (adapter != null) {
            adapter.mObservable.registerObserver(this);
        }
        bindAll();
    }

    public void addOnScrollListener(OnScrollListener listener) {
        scrollListeners.add(listener);
    }

    /** Makes one holder per item (reusing the existing ones) and binds each to its position. */
    void bindAll() {
        int count = adapter == null ? 0 : adapter.getItemCount();
        while (holders.size() > count) {
            ViewHolder gone = holders.remove(holders.size() - 1);
            gone.position = -1;
            rows.removeView(gone.itemView);
        }
        while (holders.size() < count) {
            ViewHolder holder = adapter.onCreateViewHolder(rows, 0);
            holders.add(holder);
            rows.addView(holder.itemView);
        }
        boolean reverse = layoutManager != null && layoutManager.reverseLayout;
        for (int row = 0; row < count; row++) {
            int position = reverse ? count - 1 - row : row;
            ViewHolder holder = holders.get(row);
            holder.position = position;
            adapter.onBindViewHolder(holder, position);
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
