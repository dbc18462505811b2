/*
 * Base for a package item binding. It exposes six of the item's views as public final fields: an
 * icon, a money row, the item container and three text views. It keeps the PackageBean given to
 * setPackageBean in a protected field for the subclass to read during binding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.android.kotlin.logic.model.PackageBean;
import com.noober.background.view.BLRelativeLayout;
import com.noober.background.view.BLTextView;

public abstract class PackageItemBinding extends ViewDataBinding {
  @SuppressWarnings("unused") protected PackageItemBinding(Object bindingComponent, View root,
      int localFieldCount, ImageView tuijianIcon, LinearLayout moneyLayout, BLRelativeLayout packageLayout,
      BLTextView titleText, TextView monthText, TextView priceText) {
    super(bindingComponent, root, localFieldCount);
    this.tuijianIcon = tuijianIcon;
    this.moneyLayout = moneyLayout;
    this.packageLayout = packageLayout;
    this.titleText = titleText;
    this.monthText = monthText;
    this.priceText = priceText;
  }

  public abstract void setPackageBean(@Nullable PackageBean packageBean);

  @NonNull public final ImageView tuijianIcon;

  @NonNull public final LinearLayout moneyLayout;

  @NonNull public final BLRelativeLayout packageLayout;

  @NonNull public final BLTextView titleText;

  @NonNull public final TextView monthText;

  @NonNull public final TextView priceText;

  /**
   * This stays null until setPackageBean is called; the subclass treats null as no bean and binds
   * default values.
   */
  protected PackageBean packageBean;
}
