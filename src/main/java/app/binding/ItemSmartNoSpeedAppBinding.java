/*
 * Base for an app list item binding. It exposes the item's image, switch icon and name views as
 * public final fields, and keeps the AppBean set through setAppBean in a protected field that the
 * subclass reads when it binds.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.android.kotlin.logic.model.AppBean;
import com.noober.background.view.BLImageView;

public abstract class ItemSmartNoSpeedAppBinding extends ViewDataBinding {
  @SuppressWarnings("unused") protected ItemSmartNoSpeedAppBinding(Object bindingComponent, View root,
      int localFieldCount, ImageView appImage, BLImageView switchIcon, TextView nameText) {
    super(bindingComponent, root, localFieldCount);
    this.appImage = appImage;
    this.switchIcon = switchIcon;
    this.nameText = nameText;
  }

  @NonNull public final ImageView appImage;

  @NonNull public final BLImageView switchIcon;

  @NonNull public final TextView nameText;

  protected AppBean appBean;

  public abstract void setAppBean(@Nullable AppBean appBean);
}
