// Stand-in for the data binding base class: holds the root view, maps the views of a layout to
// binding slots and runs pending bindings.
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewDataBinding {
    private final View root;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }

    /** Checks the component's type (null stays null). */
    public static DataBindingComponent checkAndCastToBindingComponent(Object bindingComponent) {
        return (DataBindingComponent) bindingComponent;
    }

    /**
     * Fills bindings from the tree under root: the root (tagged "layout/..._N") at slot N,
     * 0 when the tag has no number, and each view whose id is a key of viewsWithIds at its slot.
     */
    public static void mapBindings(DataBindingComponent bindingComponent, View root, Object[] bindings,
            SparseIntArray viewsWithIds, boolean isRoot) {
        if (isRoot) {
            int slot = 0;
            Object tag = root.getTag();
            if (tag instanceof String && ((String) tag).startsWith("layout/")) {
                String s = (String) tag;
                try {
                    slot = Integer.parseInt(s.substring(s.lastIndexOf('_') + 1));
                } catch (NumberFormatException ignored) {
                }
            }
            if (bindings[slot] == null) bindings[slot] = root;
        }
        mapViews(root, bindings, viewsWithIds);
    }

    private static void mapViews(View view, Object[] bindings, SparseIntArray viewsWithIds) {
        int id = view.getId();
        if (id != View.NO_ID && viewsWithIds != null) {
            int slot = viewsWithIds.get(id, -1);
            if (slot >= 0 && bindings[slot] == null) bindings[slot] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) mapViews(group.getChildAt(i), bindings, viewsWithIds);
        }
    }

    /** Rebinds now if anything is pending. */
    protected void requestRebind() {
        if (hasPendingBindings()) executeBindings();
    }

    /** Whether a rebind is pending. */
    public abstract boolean hasPendingBindings();

    /** Runs the pending bindings. */
    public abstract void executeBindings();
}
