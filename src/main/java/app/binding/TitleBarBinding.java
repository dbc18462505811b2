/*
 * Holds the title bar's container, back image and title text as final fields. Other bindings keep
 * an instance of it when their layouts include the title bar, so its views are reached through
 * that nested binding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class TitleBarBinding extends ViewDataBinding {
    public final ConstraintLayout titleTopLayout;

    public final ImageView backImage;

    public final TextView titleText;

    protected TitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout titleTopLayout, ImageView backImage, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleTopLayout = titleTopLayout;
        this.backImage = backImage;
        this.titleText = titleText;
    }
}
