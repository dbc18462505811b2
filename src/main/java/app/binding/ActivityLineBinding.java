/*
 * Maps the line list layout into a six-slot array, casts each slot into a final field, and then
 * requests a first pass. invalidateAll, hasPendingBindings and executeBindings only set, read and
 * clear one dirty flag, and each does so under the binding's own lock.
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
 * Binds the line list layout: the status bar spacer, the back button, the chosen line's name, the
 * automatic switch and the category list. It has no variables, so binding only clears the dirty
 * flag.
 */
public class ActivityLineBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings only looks up the ids registered below.
        sIncludes = null;
        // Slot 0 is the root, so these run from 1 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_bar_view, 1);
        sViewsWithIds.put(R.id.btn_back, 2);
        sViewsWithIds.put(R.id.tv_line_name, 3);
        sViewsWithIds.put(R.id.iv_automatic, 4);
        sViewsWithIds.put(R.id.rv_line, 5);
    }

    public final View statusBarView;

    public final TextView btnBack;

    public final TextView tvLineName;

    public final ImageView ivAutomatic;

    public final RecyclerView rvLine;

    private final LinearLayout mboundView0;

    public ActivityLineBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root at 0 plus the five ids from the static block. The count must be
        // greater than the largest index put there.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityLineBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.statusBarView = (View) bindings[1];
        this.btnBack = (TextView) bindings[2];
        this.tvLineName = (TextView) bindings[3];
        this.ivAutomatic = (ImageView) bindings[4];
        this.rvLine = (RecyclerView) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks a pass as pending. The field starts at all ones, so the
                // constructor's call lowers it to 1.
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
            // No view is written. Clearing the flag is the whole pass, and hasPendingBindings then
            // stays false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
