/*
 * Shows an AppBean's name in a list item and exposes the item's other views. setAppBean stores the
 * bean, marks bit 0x1 and schedules a rebind, while invalidateAll marks bit 0x2. executeBindings
 * snapshots and clears both bits under the lock. If either bit was set, it reads the name and
 * pushes it through TextBindingAdapter.setText.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.android.kotlin.logic.model.AppBean;
import com.noober.background.view.BLImageView;
import com.noober.background.view.BLRelativeLayout;
import com.xn.xfjsqrj.R;

import adapter.TextBindingAdapter;

public class ItemSmartNoSpeedAppBindingImpl extends ItemSmartNoSpeedAppBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 1, the name view, has no id entry here; mapBindings finds it by the tag it carries, and
    // the constructor then clears that tag.
    sViewsWithIds.put(R.id.app_img, 2);
    sViewsWithIds.put(R.id.iv_switch, 3);
  }

  @NonNull
  private final BLRelativeLayout rootLayout;

  public ItemSmartNoSpeedAppBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemSmartNoSpeedAppBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (BLImageView) bindings[3]
        , (TextView) bindings[1]
        );
    this.rootLayout = (BLRelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.nameText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    }
    return false;
  }


  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public void setAppBean(@Nullable AppBean appBean) {
    this.appBean = appBean;
    synchronized(this) {
        // ORs in the bit so that a pending 0x2 from invalidateAll survives; for example, right
        // after construction the flags go from 0x2 to 0x3.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copies and then zeroes the flags inside the lock, so a setAppBean that arrives during the
      // pass sets 0x1 again and gets its own rebind.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.android.kotlin.logic.model.AppBean appBean = this.appBean;
    java.lang.String appBeanName = null;

    if ((dirtyFlags & 0x3L) != 0) {



        // A null bean leaves appBeanName null, and setText is still called with it, so the name
        // view is updated rather than skipped.
        if (appBean != null) {
            // read appBean.name
            appBeanName = appBean.getName();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        TextBindingAdapter.setText(this.nameText, appBeanName);
    }
  }
  // dirty flags: 0x1L appBean changed, 0x2L set by invalidateAll()
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
