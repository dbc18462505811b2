package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Area code row: one text view. It declares no bindable variables; the adapter sets the text.
 */
public abstract class ItemAreaBinding extends ViewDataBinding {
    public final TextView tvArea;

    protected ItemAreaBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView tvArea) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvArea = tvArea;
    }
}
