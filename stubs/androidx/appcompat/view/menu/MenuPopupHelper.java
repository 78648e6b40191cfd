package androidx.appcompat.view.menu;

import android.content.Context;
import android.os.Build;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

/**
 * Stand-in for appcompat's MenuPopupHelper: shows a menu's items in a framework PopupMenu at
 * the anchor view. A tapped item is performed on the original menu, so it reaches that menu's
 * own listener (e.g. appcompat PopupMenu's).
 */
public class MenuPopupHelper {

    private final Context context;
    private final Menu menu;
    private final View anchor;
    private final int popupStyleAttr;
    private final int popupStyleRes;
    private boolean forceShowIcon;
    /** Gravity of the popup against the anchor. */
    public int mDropDownGravity;

    public MenuPopupHelper(Context context, Menu menu, View anchor, boolean overflowOnly, int popupStyleAttr, int popupStyleRes) {
        this.context = context;
        this.menu = menu;
        this.anchor = anchor;
        this.popupStyleAttr = popupStyleAttr;
        this.popupStyleRes = popupStyleRes;
    }

    /** Shows item icons too. */
    public void setForceShowIcon(boolean forceShowIcon) {
        this.forceShowIcon = forceShowIcon;
    }

    /** Shows the popup; false when there is no anchor to show it at. */
    public boolean tryShow() {
        if (anchor == null) {
            return false;
        }
        PopupMenu popup = new PopupMenu(context, anchor, mDropDownGravity, popupStyleAttr, popupStyleRes);
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            popup.getMenu().add(item.getGroupId(), item.getItemId(), item.getOrder(), item.getTitle())
                    .setIcon(item.getIcon())
                    .setEnabled(item.isEnabled())
                    .setVisible(item.isVisible());
        }
        popup.setOnMenuItemClickListener(item -> menu.performIdentifierAction(item.getItemId(), 0));
        if (Build.VERSION.SDK_INT >= 29) {
            popup.setForceShowIcon(forceShowIcon);
        }
        popup.show();
        return true;
    }
}
