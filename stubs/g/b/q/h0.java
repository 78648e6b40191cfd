package g.b.q;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

/**
 * Stand-in for appcompat's PopupMenu under its short name. Holds a menu (from a framework
 * PopupMenu) for an anchor view; g.b.p.i.l_2 shows it. A clicked item goes to the listener `e`.
 */
public class h0 {

    /** The menu's item click listener. */
    public interface b {
        boolean onMenuItemClick(MenuItem item);
    }

    public final Context a_4;
    public final Menu b;
    public b e;

    public h0(Context context, View anchor) {
        a_4 = context;
        PopupMenu popup = new PopupMenu(context, anchor);
        popup.setOnMenuItemClickListener(item -> e != null && e.onMenuItemClick(item));
        b = popup.getMenu();
    }
}
