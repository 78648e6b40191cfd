package androidx.appcompat.widget;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

/**
 * Stand-in for appcompat's PopupMenu. Holds a menu (from a framework PopupMenu) for an anchor
 * view; MenuPopupHelper shows it. A clicked item goes to the listener mMenuItemClickListener.
 */
public class PopupMenu {

    /** The menu's item click listener. */
    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(MenuItem item);
    }

    public final Context mContext;
    public final Menu mMenu;
    public OnMenuItemClickListener mMenuItemClickListener;

    public PopupMenu(Context context, View anchor) {
        mContext = context;
        android.widget.PopupMenu popup = new android.widget.PopupMenu(context, anchor);
        popup.setOnMenuItemClickListener(item -> mMenuItemClickListener != null && mMenuItemClickListener.onMenuItemClick(item));
        mMenu = popup.getMenu();
    }
}
