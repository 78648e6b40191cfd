/*
 * Concrete binding for dialog_show_ad. The constructor maps the layout's views into a four-slot
 * array using sViewsWithIds and passes slots 1–3 to the parent, keeping slot 0 as the root
 * LinearLayout. The dirty flag starts as all ones, invalidateAll sets it to 1 and schedules a
 * rebind, and executeBindings only clears it.
 */
package app.ui.dialog;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galberia.fast.auto.redial.R;

public class ShowAdDialogBindingImpl extends ShowAdDialogBinding {

    /**
     * View id to array slot, filled by the static block when the class loads.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // views
    public final LinearLayout mboundView0;

    public ShowAdDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root));
    }
    private ShowAdDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is btnCancel, slot 3 is btnOk and slot 1 is dialogTitle, matching sViewsWithIds.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's layout tag is only needed while mapping views, so it is cleared here.
        this.mboundView0.setTag(null);
        // Lets DataBindingUtil look up this binding from the root view later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // A single bit suffices because the layout has no variables.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // Reports whether a rebind is still pending.
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Runs the pending bindings; this layout has no bound expressions, so only the flags are cleared.
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    private static Object[] mapBindings(DataBindingComponent bindingComponent, View root) {
        // Four slots hold the root plus the three ids registered below.
        Object[] bindings = new Object[4];
        ViewDataBinding.mapBindings(bindingComponent, root, bindings, sViewsWithIds, true);
        return bindings;
    }

    static {
        sViewsWithIds.put(R.id.dialog_title, 1);
        sViewsWithIds.put(R.id.btn_cancel, 2);
        sViewsWithIds.put(R.id.btn_ok, 3);
    }
}
