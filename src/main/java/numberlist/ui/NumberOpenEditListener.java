/*
 * Row-click handler for a number list: opens the list editor for the list the row was last bound
 * to, via NumberListAdapter.openListEditor.
 */
package numberlist.ui;

import android.view.View;

import app.database.numlist.NumList;

public class NumberOpenEditListener implements View.OnClickListener {

    public final NumberListAdapter adapter;
    public final NumList item;

    public NumberOpenEditListener(NumberListAdapter adapter, NumList item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        NumberListAdapter.openListEditor(adapter, item);
    }
}
