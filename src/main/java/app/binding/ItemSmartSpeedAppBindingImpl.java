/*
 * Binds one AppBean to an item layout. setApp stores the bean and marks flag 0x1, invalidateAll
 * marks flag 0x2, and executeBindings copies the bean's name into the text view whenever either
 * flag is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapter.TextBindingAdapter;
import com.noober.background.view.BLRelativeLayout;
import com.xn.xfjsqrj.R;

public class ItemSmartSpeedAppBindingImpl extends ItemSmartSpeedAppBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the image is found by id. The name view reaches slot 1 through its binding tag,
        // which is why the constructor clears that view's tag.
        sViewsWithIds.put(R.id.app_img, 2);
    }
    private final BLRelativeLayout mboundView0;

    public ItemSmartSpeedAppBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemSmartSpeedAppBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (com.noober.background.view.BLRelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.appName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2;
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
    public void setApp(com.android.kotlin.logic.model.AppBean App) {
        this.mApp = App;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared in one locked step, so a setApp that arrives during
        // this pass raises a fresh flag and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String appName = null;
        com.android.kotlin.logic.model.AppBean app = mApp;

        // 0x3 covers both the app flag and the invalidate-all flag. After construction dirtyFlags
        // is 0x2, and 0x2 & 0x3 = 2, so the text is set even while mApp is still null, with
        // appName left null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (app != null) {
                    // read app.name
                    appName = app.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextBindingAdapter.setText(this.appName, appName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): app
        flag 1 (0x2L): null
    flag mapping end*/
}
