package g.b.p.i;

import android.content.Context;
import android.os.Build;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

/**
 * Stand-in for appcompat's MenuPopupHelper under its short name: shows a menu's items in a
 * framework PopupMenu at the anchor view. A tapped item is performed on the original menu, so
 * it reaches that menu's own listener (e.g. g.b.q.h0's).
 */
public class l_2 {

    private final Context context;
    private final Menu menu;
    private final View anchor;
    private final int popupStyleAttr;
    private final int popupStyleRes;
    private boolean forceShowIcon;
    /** Gravity of the popup against the anchor. */
    public int g_4;

    public l_2(Context context, Menu menu, View anchor, boolean overflowOnly, int popupStyleAttr, int popupStyleRes) {
        this.context = context;
        this.menu = menu;
        this.anchor = anchor;
        this.popupStyleAttr = popupStyleAttr;
        this.popupStyleRes = popupStyleRes;
    }

    /** Shows item icons too. */
    public void a(boolean forceShowIcon) {
        this.forceShowIcon = forceShowIcon;
    }

    /** Shows the popup; false when there is no anchor to show it at. */
    public boolean d() {
        if (anchor == null) {
            return false;
        }
        PopupMenu popup = new PopupMenu(context, anchor, g_4, popupStyleAttr, popupStyleRes);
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
