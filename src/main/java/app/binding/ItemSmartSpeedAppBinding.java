/*
 * Binding base for a list item that shows one app's icon and name. It holds both views in final
 * fields and keeps the bound AppBean in mApp, which subclasses set through setApp and read when
 * binding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.android.kotlin.logic.model.AppBean;

public abstract class ItemSmartSpeedAppBinding extends ViewDataBinding {
    public final ImageView appImage;

    public final TextView appName;

    protected AppBean mApp;

    protected ItemSmartSpeedAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView appImage, TextView appName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appImage = appImage;
        this.appName = appName;
    }

    public abstract void setApp(AppBean app);
}
