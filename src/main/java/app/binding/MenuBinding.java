/*
 * Holds typed references to a menu layout: a top image, three item rows that each have an icon, a
 * LinearLayout named menuLayout, and an action text view. Every view arrives through the
 * constructor and is kept in a final field. No bound variables exist.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLImageView;
import com.noober.background.view.BLRelativeLayout;
import com.noober.background.view.BLTextView;

public abstract class MenuBinding extends ViewDataBinding {
    public final BLImageView firstIcon;

    public final BLRelativeLayout firstItemLayout;

    public final BLImageView secondIcon;

    public final BLRelativeLayout secondItemLayout;

    public final BLImageView thirdIcon;

    public final BLRelativeLayout thirdItemLayout;

    public final BLTextView actionText;

    public final LinearLayout menuLayout;

    public final ImageView topImage;

    /**
     * Parameters are grouped by type rather than by item, so firstIcon and firstItemLayout sit far
     * apart in the list. Callers must keep this exact order.
     */
    protected MenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView topImage, BLImageView firstIcon, BLImageView secondIcon, BLImageView thirdIcon,
        LinearLayout menuLayout, BLRelativeLayout firstItemLayout,
        BLRelativeLayout secondItemLayout, BLRelativeLayout thirdItemLayout,
        BLTextView actionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topImage = topImage;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.menuLayout = menuLayout;
        this.firstItemLayout = firstItemLayout;
        this.secondItemLayout = secondItemLayout;
        this.thirdItemLayout = thirdItemLayout;
        this.actionText = actionText;
    }
}
