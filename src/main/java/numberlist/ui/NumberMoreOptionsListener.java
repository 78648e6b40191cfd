/*
 * Opens the overflow popup for a number-list row, anchored to the tapped button. It inflates the
 * menu into a PopupMenu only to get its menu object. It then shows that menu through its own
 * MenuPopupHelper, so icons are forced visible and the popup aligns to the end edge.
 */
package numberlist.ui;

import android.view.Gravity;
import android.view.View;

import androidx.appcompat.view.SupportMenuInflater;
import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.widget.PopupMenu;

import com.galberia.fast.auto.redial.R;

import app.database.numlist.NumList;

public class NumberMoreOptionsListener implements View.OnClickListener {

    public final NumberListAdapter adapter;
    public final NumList item;
    public final NumberListAdapter.NumberViewHolder holder;

    public NumberMoreOptionsListener(NumberListAdapter adapter, NumberListAdapter.NumberViewHolder holder, NumList item) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // The position is captured when the popup opens and passed to ListDialMenuListener, which
        // removes the row at that index when Delete is chosen.
        int position = holder.getAdapterPosition();
        PopupMenu popupMenu = new PopupMenu(adapter.context, v);
        new SupportMenuInflater(popupMenu.mContext).inflate(R.menu.menu_number_list, popupMenu.mMenu);
        popupMenu.mMenuItemClickListener = new ListDialMenuListener(adapter, position, item);
        MenuPopupHelper menuHelper = new MenuPopupHelper(adapter.context, popupMenu.mMenu, v, false, androidx.appcompat.R.attr.popupMenuStyle, 0);
        menuHelper.setForceShowIcon(true);
        menuHelper.mDropDownGravity = Gravity.END;
        // When tryShow() reports false, the click ends in an IllegalStateException instead of silently
        // showing nothing.
        if (!menuHelper.tryShow()) {
            throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
        }
    }
}
