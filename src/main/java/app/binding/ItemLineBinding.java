package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.android.kotlin.logic.model.LineData;
import com.xn.xfjsqrj.R;

import adapter.TextBindingAdapter;

/**
 * Binds a line row. The row root is the container the adapter marks selected, the logo is only
 * located, and the name text is bound from the item.
 */
public class ItemLineBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 1, the name text, is tagged because it is bound; only the logo is found by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ic_logo, 2);
    }

    /**
     * The row root (slot 0); its selected state shows the chosen line.
     */
    public final LinearLayout itemContainer;

    public final ImageView icLogo;

    private final TextView mboundView1;

    private LineData mItem;

    public ItemLineBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: root at 0, name text at 1, logo at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemLineBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.itemContainer = (LinearLayout) bindings[0];
        this.itemContainer.setTag(null);
        this.icLogo = (ImageView) bindings[2];
        this.mboundView1 = (TextView) bindings[1];
        // The name text is bound from the item, so its lookup tag is cleared.
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full rebind; 0x1 tracks item.
                mDirtyFlags = 0x2L;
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

    public void setItem(LineData item) {
        this.mItem = item;
        synchronized(this) {
            // Uses OR so a pending full-rebind bit survives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public LineData getItem() {
        return mItem;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LineData item = mItem;
        java.lang.String itemName = null;

        // 0x3 covers either item changing (0x1) or a full invalidate (0x2).
        if ((dirtyFlags & 0x3L) != 0) {
                // A null item leaves the name null, and that null is passed on to setText.
                if (item != null) {
                    // read item.name
                    itemName = item.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextBindingAdapter.setText(this.mboundView1, itemName);
        }
    }
    // dirty flags: 0x1L item changed, 0x2L set by invalidateAll()
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
