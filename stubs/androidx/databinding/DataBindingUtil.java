// Stand-in for DataBindingUtil: inflates a layout and lets the app's generated mapper
// (app.calls.receiver.DataBinderMapperImpl, found by name) build its binding.
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {
    /** The default binding component; none is set. */
    public static DataBindingComponent sDefaultComponent = null;

    private static DataBinderMapper mapper;

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent, DataBindingComponent bindingComponent) {
        View root = inflater.inflate(layoutId, parent, attachToParent);
        // With the view attached, only the parent's last child is bound; the library binds every
        // view the inflation added, passing several as an array.
        if (attachToParent) root = parent.getChildAt(parent.getChildCount() - 1);
        DataBinderMapper main = mapper();
        ViewDataBinding binding = main.getDataBinder(bindingComponent, root, layoutId);
        if (binding == null) {
            for (DataBinderMapper other : main.collectDependencies()) {
                binding = other.getDataBinder(bindingComponent, root, layoutId);
                if (binding != null) break;
            }
        }
        @SuppressWarnings("unchecked")
        T result = (T) binding;
        return result;
    }

    private static synchronized DataBinderMapper mapper() {
        if (mapper == null) {
            try {
                mapper = (DataBinderMapper) Class.forName("app.calls.receiver.DataBinderMapperImpl")
                        .getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("No DataBinderMapperImpl", e);
            }
        }
        return mapper;
    }
}
