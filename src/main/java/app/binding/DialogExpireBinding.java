/*
 * Holds the two image views of the expiry dialog layout, a background image and a close image,
 * which are set once through the constructor and exposed as final fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class DialogExpireBinding extends ViewDataBinding {
    public final ImageView backgroundImage;

    public final ImageView closeImage;

    protected DialogExpireBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView backgroundImage, ImageView closeImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundImage = backgroundImage;
        this.closeImage = closeImage;
    }
}
