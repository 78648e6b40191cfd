// Stand-in for DataBindingUtil: inflates a layout and lets the app's generated mapper
// (app.calls.receiver.DataBinderMapperImpl, found by name) build its binding.
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {
    /** The default binding component; none is set. */
    public static DataBindingComponent b = null;

    private static g.l.b mapper;

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent, DataBindingComponent bindingComponent) {
        View root = inflater.inflate(layoutId, parent, attachToParent);
        if (attachToParent) root = parent.getChildAt(parent.getChildCount() - 1);
        g.l.d component = (g.l.d) bindingComponent;
        g.l.b main = mapper();
        ViewDataBinding binding = main.a(component, root, layoutId);
        if (binding == null) {
            for (g.l.b other : main.a()) {
                binding = other.a(component, root, layoutId);
                if (binding != null) break;
            }
        }
        @SuppressWarnings("unchecked")
        T result = (T) binding;
        return result;
    }

    private static synchronized g.l.b mapper() {
        if (mapper == null) {
            try {
                mapper = (g.l.b) Class.forName("app.calls.receiver.DataBinderMapperImpl")
                        .getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("No DataBinderMapperImpl", e);
            }
        }
        return mapper;
    }
}
