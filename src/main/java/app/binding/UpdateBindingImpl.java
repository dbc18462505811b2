/*
 * Resolves the views of a dialog layout with a ConstraintLayout root into the fields of
 * UpdateBinding. There are no includes or expressions, so mapBindings finds slots 1 to 7 by id and
 * the constructor passes them up in the superclass's order. The binding cycle only sets and clears
 * one dirty flag, which leaves all view updates to callers.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLRelativeLayout;
import com.noober.background.view.BLTextView;
import com.xn.xfjsqrj.R;

public class UpdateBindingImpl extends UpdateBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Seven id entries plus the root give the eight slots passed to mapBindings, with each id
    // mapping to one slot.
    sViewsWithIds.put(R.id.cl, 1);
    sViewsWithIds.put(R.id.tv_vis, 2);
    sViewsWithIds.put(R.id.tv_content, 3);
    sViewsWithIds.put(R.id.ll_update_progress, 4);
    sViewsWithIds.put(R.id.pb_update_progress, 5);
    sViewsWithIds.put(R.id.tv_update_progress, 6);
    sViewsWithIds.put(R.id.tv_update, 7);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  public UpdateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private UpdateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass order. progressText is slot 6, updateText is slot 7,
    // contentText is slot 3, and visText is slot 2.
    super(bindingComponent, root, 0
        , (BLRelativeLayout) bindings[1]
        , (LinearLayout) bindings[4]
        , (ProgressBar) bindings[5]
        , (TextView) bindings[6]
        , (BLTextView) bindings[7]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        );
    // Slot 0 is the root, kept privately so its tag can be cleared.
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only 0x1 is used; hasPendingBindings reports true from here until executeBindings runs.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }


  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The switch is empty: with zero local fields nothing is observed, so the result is always
    // false.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Only the flag is reset; no views change here.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag, set by invalidateAll()
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
