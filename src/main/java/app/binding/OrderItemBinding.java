package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.android.kotlin.logic.model.OrderBean;

/**
 * Binding that exposes userLayout and one OrderBean variable. The bean given to setOrderBean is
 * kept in orderBean, where subclasses read it when binding.
 */
public abstract class OrderItemBinding extends ViewDataBinding {
  @SuppressWarnings("unused") protected OrderItemBinding(Object bindingComponent, View root,
      int localFieldCount, RelativeLayout userLayout) {
    super(bindingComponent, root, localFieldCount);
    this.userLayout = userLayout;
  }

  public abstract void setOrderBean(OrderBean orderBean);

  @NonNull public final RelativeLayout userLayout;

  protected OrderBean orderBean;
}
