/*
 * Maps the VIP layout's four id-bearing views into a five-slot array, casts each into a final
 * field, and requests a first pass from the constructor. The dirty flag starts at all ones,
 * invalidateAll sets it to 1 and executeBindings clears it. hasPendingBindings is therefore true
 * from construction until the first pass runs.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.xn.xfjsqrj.R;

/**
 * Binds the VIP layout: the status bar spacer, the back button, the package list and the pay
 * button. It has no variables, so binding only clears the dirty flag.
 */
public class ActivityVipBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, so these run from 1 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_bar, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.rv_package, 3);
        sViewsWithIds.put(R.id.tv_go_pay, 4);
    }

    public final View statusBar;

    public final ImageView ivBack;

    public final RecyclerView rvPackage;

    public final TextView tvGoPay;

    private final LinearLayout mboundView0;

    public ActivityVipBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: one more than 4, the highest index given in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityVipBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // statusBar is typed as a plain View, so any view class with that id is accepted.
        this.statusBar = (View) bindings[1];
        this.ivBack = (ImageView) bindings[2];
        this.rvPackage = (RecyclerView) bindings[3];
        this.tvGoPay = (TextView) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This call comes last, after every field is set, so the requested pass sees a complete
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1;
        }
        // Asks the framework to schedule a pass that will call executeBindings.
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
