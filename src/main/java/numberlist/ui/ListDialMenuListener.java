/*
 * Handles a click in the more-options popup of a number-list row, using the row position captured
 * when the popup was opened.
 */
package numberlist.ui;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import com.galberia.fast.auto.redial.database.AppDatabase;

import app.database.numlist.NumList;
import app.database.numlist.NumListDaoImpl;

public class ListDialMenuListener implements PopupMenu.OnMenuItemClickListener {

    public final NumberListAdapter adapter;
    public final int position;
    public final NumList item;

    public ListDialMenuListener(NumberListAdapter adapter, int position, NumList item) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    /**
     * The menu's only item, Delete, removes the row and deletes its list from the database.
     */
    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // The in-memory list and the adapter are updated before the database delete, so the row
        // disappears first and the delete follows on this same thread.
        adapter.numberLists.remove(position);
        adapter.mObservable.notifyItemRangeRemoved(position, 1);
        ((NumListDaoImpl) AppDatabase.getInstance(adapter.context).numberDao()).deleteNumList(item.listId);
        // Returning true marks the click as handled.
        return true;
    }
}
