/*
 * Dial-button handler for a number-list row: on click it starts calling through
 * NumberListAdapter.startCallService, passing the row's current adapter position and the list
 * bound to the row.
 */
package numberlist.ui;

import android.view.View;

import app.database.numlist.NumList;

public class NumberDialClickListener implements View.OnClickListener {

    public final NumberListAdapter adapter;
    public final NumberListAdapter.NumberViewHolder holder;
    public final NumList item;

    public NumberDialClickListener(NumberListAdapter adapter, NumberListAdapter.NumberViewHolder holder, NumList item) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        NumberListAdapter.startCallService(adapter, holder.getAdapterPosition(), item);
    }
}
