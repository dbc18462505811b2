/*
 * Wraps an inflated category row. mapBindings places the root at slot 0 and the two id-marked
 * views at slots 1 and 2, and the private constructor exposes them as tvCategory and rvLines; no
 * binding pass writes to them. The constructor then clears the root's marker tag, records this
 * binding on the root and marks a pass pending. invalidateAll sets the dirty flag to 1,
 * executeBindings resets it to 0, and hasPendingBindings reports any non-zero value.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.xn.xfjsqrj.R;

/**
 * Binds a line category row: the category name and the list of its lines. It has no variables, so
 * binding only clears the dirty flag.
 */
public class ItemLineMainBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_category, 1);
        sViewsWithIds.put(R.id.rv_lines, 2);
    }

    public final TextView tvCategory;

    public final RecyclerView rvLines;

    private final LinearLayout mboundView0;

    public ItemLineMainBinding(DataBindingComponent bindingComponent, View root) {
        // 3 slots match the root plus the two ids in the map above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemLineMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // These casts throw ClassCastException if either id names a view of another type.
        this.tvCategory = (TextView) bindings[1];
        this.rvLines = (RecyclerView) bindings[2];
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
