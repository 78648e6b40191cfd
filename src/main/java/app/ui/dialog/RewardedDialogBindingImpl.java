/*
 * Concrete binding for dialog_rewarded. The constructor collects the layout's views into a
 * six-slot array, using sViewsWithIds to map view ids to slots, and passes slots 1–5 to the parent
 * constructor. It keeps slot 0 as the root LinearLayout. The dirty flag starts as all ones,
 * invalidateAll sets it to 1 and requests a rebind, and executeBindings clears it, since the
 * layout has no expressions to evaluate.
 */
package app.ui.dialog;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galberia.fast.auto.redial.R;

public class RewardedDialogBindingImpl extends RewardedDialogBinding {

    /**
     * Maps a view id to its slot in the bindings array; the static block fills it once when the
     * class loads.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // views
    public final LinearLayout mboundView0;

    public RewardedDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root));
    }
    private RewardedDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to parameters as 4 btnCancel, 2 btnDonate1, 3 btnDonate2, 5 btnOk and 1
        // dialogTitle, following sViewsWithIds.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.airbnb.lottie.LottieAnimationView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that let mapBindings find the root, so it doesn't hold a layout marker
        // afterwards.
        this.mboundView0.setTag(null);
        // Tagging the root with this binding lets DataBindingUtil return this instance for the
        // view later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Marks the binding dirty so the first bind is scheduled.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because this layout has no bound variables.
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
        // Six slots are slot 0 for the root plus slots 1–5 from sViewsWithIds.
        Object[] bindings = new Object[6];
        ViewDataBinding.mapBindings(bindingComponent, root, bindings, sViewsWithIds, true);
        return bindings;
    }

    static {
        sViewsWithIds.put(R.id.dialog_title, 1);
        sViewsWithIds.put(R.id.btn_donate_1, 2);
        sViewsWithIds.put(R.id.btn_donate_2, 3);
        sViewsWithIds.put(R.id.btn_cancel, 4);
        sViewsWithIds.put(R.id.btn_ok, 5);
    }
}
