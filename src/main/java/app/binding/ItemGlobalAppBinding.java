/*
 * Holds only the row's LinearLayout root, because the layout marks no views by id and binds none.
 * Construction maps that single slot, clears the root's marker tag, stores this binding on the
 * root and marks a pass pending. The dirty flag is the only changing state: invalidateAll sets it
 * to 1 and asks for a rebind, executeBindings resets it to 0, and hasPendingBindings is true for
 * any non-zero value.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the item_global_app layout. It has no views beyond the root and no variables, so binding
 * only clears the dirty flag.
 */
public class ItemGlobalAppBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null means mapBindings looks up no views by id.
        sViewsWithIds = null;
    }
    private final LinearLayout mboundView0;

    public ItemGlobalAppBinding(DataBindingComponent bindingComponent, View root) {
        // One slot: the root only.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemGlobalAppBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The cast throws if the layout root is not a LinearLayout.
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
