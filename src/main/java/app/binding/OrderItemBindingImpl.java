/*
 * Fills an order row with the title, money, pay type and creation time of an OrderBean, and
 * exposes the row's user layout. setOrderBean stores the bean, marks 0x1 and asks for a rebind,
 * while invalidateAll marks 0x2. executeBindings takes and clears the flags under the lock. If
 * either bit is set, it reads all four properties, turns the money into text and writes each value
 * to its view through TextBindingAdapter.setText.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.android.kotlin.logic.model.OrderBean;
import com.noober.background.view.BLLinearLayout;
import com.xn.xfjsqrj.R;

import adapter.TextBindingAdapter;

public class OrderItemBindingImpl extends OrderItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slots 1 to 4 are the text views that carry expressions and are found by tag; only slot 5,
    // the user layout, is looked up by id.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rl_user, 5);
  }

  @NonNull
  private final BLLinearLayout mboundView0;
  /**
   * These four text views stay private: callers reach only userLayout, and executeBindings writes
   * to these four.
   */
  @NonNull
  private final TextView titleText;
  @NonNull
  private final TextView moneyText;
  @NonNull
  private final TextView payTypeText;
  @NonNull
  private final TextView timeText;

  public OrderItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private OrderItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (RelativeLayout) bindings[5]
        );
    this.mboundView0 = (BLLinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.titleText = (TextView) bindings[1];
    this.titleText.setTag(null);
    this.moneyText = (TextView) bindings[2];
    this.moneyText.setTag(null);
    this.payTypeText = (TextView) bindings[3];
    this.payTypeText.setTag(null);
    this.timeText = (TextView) bindings[4];
    this.timeText.setTag(null);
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
  public void setOrderBean(@Nullable OrderBean orderBean) {
    this.orderBean = orderBean;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.android.kotlin.logic.model.OrderBean orderBean = this.orderBean;
    // These are the defaults used when the bean is null: money is 0.0, so the money view shows
    // "0.0", and the three strings are null.
    double orderBeanMoney = 0.0;
    java.lang.String orderBeanCreateTime = null;
    java.lang.String orderBeanPayType = null;
    java.lang.String orderBeanTitle = null;
    java.lang.String orderBeanMoneyJavaLangString = null;

    if ((dirtyFlags & 0x3L) != 0) {



        if (orderBean != null) {
            // read orderBean.money
            orderBeanMoney = orderBean.getMoney();
            // read orderBean.create_time
            orderBeanCreateTime = orderBean.getCreate_time();
            // read orderBean.pay_type
            orderBeanPayType = orderBean.getPay_type();
            // read orderBean.title
            orderBeanTitle = orderBean.getTitle();
        }


        // String.valueOf on a double keeps its decimal form; for example, 12.5 gives "12.5" and 30
        // gives "30.0".
        orderBeanMoneyJavaLangString = java.lang.String.valueOf(orderBeanMoney);
    }
    // This is the same mask as above: a setOrderBean (0x1) or an invalidateAll (0x2) rewrites all
    // four views together, even if only one property changed.
    if ((dirtyFlags & 0x3L) != 0) {

        TextBindingAdapter.setText(this.moneyText, orderBeanMoneyJavaLangString);
        TextBindingAdapter.setText(this.payTypeText, orderBeanPayType);
        TextBindingAdapter.setText(this.timeText, orderBeanCreateTime);
        TextBindingAdapter.setText(this.titleText, orderBeanTitle);
    }
  }
  // dirty flags: 0x1L orderBean changed, 0x2L set by invalidateAll()
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
