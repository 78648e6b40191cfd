package numberlist.ui;

import android.view.View;

import com.galberia.fast.auto.redial.R;

import app.database.numlist.NumList;

import g.b.p.i.l_2;
import g.b.q.h0;

/**
 * Opens the row's overflow menu at the tapped view. The menu listener gets the position read at
 * tap time, not at bind time.
 */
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
        // Read from the holder when clicked, because the holder may have been rebound since this
        // listener was attached.
        int position = holder.c();
        h0 popupMenu = new h0(adapter.context, v);
        new g.b.p.f_2(popupMenu.a_4).inflate(R.menu.menu_number_list, popupMenu.b);
        popupMenu.e = new ListDialMenuListener(adapter, position, item);
        l_2 menuHelper = new l_2(adapter.context, popupMenu.b, v, false, g.b.a.popupMenuStyle, 0);
        menuHelper.a(true);
        menuHelper.g_4 = 8388613;
        // When d() reports false, the click ends in an IllegalStateException instead of silently
        // showing nothing.
        if (!menuHelper.d()) {
            throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
        }
    }
}
