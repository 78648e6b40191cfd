package numberlist.ui;

import g.b.q.h0;

import app.database.numlist.NumList;

/**
 * Carries the adapter, the tapped row's position and its list into the overflow menu. All three
 * are fixed when the menu opens.
 */
public class ListDialMenuListener implements h0.b {

    public final NumberListAdapter adapter;
    public final int position;
    public final NumList item;

    public ListDialMenuListener(NumberListAdapter adapter, int position, NumList item) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }
}
