// Stand-in for the data binding mapper: turns an inflated layout into its binding.
package g.l;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.List;

public abstract class b {
    public abstract ViewDataBinding a(d bindingComponent, View view, int layoutId);

    public abstract ViewDataBinding a(d bindingComponent, View[] views, int layoutId);

    /** Further mappers to ask when this one knows no layout. */
    public abstract List<b> a();
}
