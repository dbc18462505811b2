package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Switch-line dialog views: a cancel and a confirm button. Callers route clicks by view id, so
 * these stay the views with ids iv_close and tv_dialog_confirm.
 */
public abstract class DialogSwitchLineBinding extends ViewDataBinding {
    public final TextView ivClose;

    public final TextView tvConfirm;

    protected DialogSwitchLineBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView ivClose, TextView tvConfirm) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.tvConfirm = tvConfirm;
    }
}
