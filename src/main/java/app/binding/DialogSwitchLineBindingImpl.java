/*
 * Builds the switch-line dialog binding from an inflated root. mapBindings gathers the root and
 * the two id-marked views into a three-slot array, and the private constructor passes slots 1 and
 * 2 to the superclass as ivClose and tvConfirm. It then stores this binding on the root and
 * requests a first pass. The dirty flag starts as all ones, invalidateAll sets it to 1,
 * executeBindings resets it to 0, and hasPendingBindings is true while it is non-zero.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.xn.xfjsqrj.R;

/**
 * Binds the switch-line dialog layout. It has no variables, so binding only clears the dirty flag.
 */
public class DialogSwitchLineBindingImpl extends DialogSwitchLineBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers start at 1 because mapBindings keeps slot 0 for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.tv_dialog_confirm, 2);
    }
    private final LinearLayout mboundView0;

    public DialogSwitchLineBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 3 slots: the root plus the two ids above. This count must grow with the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogSwitchLineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Either cast throws ClassCastException if the layout puts a view other than a TextView
        // under that id.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
