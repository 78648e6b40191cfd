// Stand-in for the data binding library's DataBinderMapper: turns an inflated layout into its binding.
package androidx.databinding;

import android.view.View;

import java.util.List;

public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId);

    /** Further mappers to ask when this one knows no layout. */
    public abstract List<DataBinderMapper> collectDependencies();
}
