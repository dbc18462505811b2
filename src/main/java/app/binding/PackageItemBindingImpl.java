/*
 * Shows a PackageBean's name, mark and price in a package item and exposes the item's other views.
 * setPackageBean stores the bean, marks bit 0x1 and requests a rebind, while invalidateAll sets
 * bit 0x2. executeBindings snapshots and clears the bits under the lock. When either bit is set,
 * it reads the three properties, converts the int price to text and writes the three texts through
 * TextBindingAdapter.setText.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.android.kotlin.logic.model.PackageBean;
import com.noober.background.view.BLRelativeLayout;
import com.noober.background.view.BLTextView;
import com.xn.xfjsqrj.R;

import adapter.TextBindingAdapter;

public class PackageItemBindingImpl extends PackageItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 4 to 7 come from ids; slots 1 to 3, the text views that hold expressions, are found by
    // tag, and the constructor then clears their tags.
    sViewsWithIds.put(R.id.rl_pac, 4);
    sViewsWithIds.put(R.id.ll_money, 5);
    sViewsWithIds.put(R.id.tv_month, 6);
    sViewsWithIds.put(R.id.iv_tuijian, 7);
  }

  @NonNull
  private final RelativeLayout mboundView0;
  /**
   * Unlike the other text views, this one is private: it receives the price text and is not
   * exposed by the base class.
   */
  @NonNull
  private final TextView currentPriceText;

  public PackageItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private PackageItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Superclass order differs from slot order: priceText is slot 1, titleText is slot 3,
    // packageLayout is slot 4 and tuijianIcon is slot 7.
    super(bindingComponent, root, 0
        , (ImageView) bindings[7]
        , (LinearLayout) bindings[5]
        , (BLRelativeLayout) bindings[4]
        , (BLTextView) bindings[3]
        , (TextView) bindings[6]
        , (TextView) bindings[1]
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.currentPriceText = (TextView) bindings[2];
    this.currentPriceText.setTag(null);
    this.titleText.setTag(null);
    this.priceText.setTag(null);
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
  public void setPackageBean(@Nullable PackageBean packageBean) {
    this.packageBean = packageBean;
    synchronized(this) {
        // The OR keeps a pending 0x2; after construction, a setPackageBean leaves 0x3, which
        // passes the 0x3 mask in a single pass.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshots and then zeroes the flags inside the lock, so a setter that races with the pass
      // sets its bit afresh and schedules another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.android.kotlin.logic.model.PackageBean packageBean = this.packageBean;
    java.lang.String packageBeanPriceJavaLangString = null;
    int packageBeanPrice = 0;
    java.lang.String packageBeanMark = null;
    java.lang.String packageBeanName = null;

    if ((dirtyFlags & 0x3L) != 0) {



        // A null bean leaves mark and name null and price at 0, so currentPriceText shows "0".
        if (packageBean != null) {
            // read packageBean.price
            packageBeanPrice = packageBean.getPrice();
            // read packageBean.mark
            packageBeanMark = packageBean.getMark();
            // read packageBean.name
            packageBeanName = packageBean.getName();
        }


        // An int price converts without decimals; for example, 30 gives "30".
        packageBeanPriceJavaLangString = java.lang.String.valueOf(packageBeanPrice);
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // priceText gets the mark, not the price. The price goes to currentPriceText.
        TextBindingAdapter.setText(this.priceText, packageBeanMark);
        TextBindingAdapter.setText(this.currentPriceText, packageBeanPriceJavaLangString);
        // All three views are rewritten whenever either bit is set, whether or not that value
        // changed.
        TextBindingAdapter.setText(this.titleText, packageBeanName);
    }
  }
  // dirty flags: 0x1L packageBean changed, 0x2L set by invalidateAll()
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
