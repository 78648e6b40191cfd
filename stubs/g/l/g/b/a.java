// Stand-in for the base-adapters mapper of the data binding library: it knows no layouts.
package g.l.g.b;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.Collections;
import java.util.List;

public class a extends g.l.b {
    public a() {
    }

    @Override
    public ViewDataBinding a(g.l.d bindingComponent, View view, int layoutId) {
        return null;
    }

    @Override
    public ViewDataBinding a(g.l.d bindingComponent, View[] views, int layoutId) {
        return null;
    }

    @Override
    public List<g.l.b> a() {
        return Collections.emptyList();
    }
}
