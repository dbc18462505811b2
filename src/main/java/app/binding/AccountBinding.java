/*
 * Declares typed references to the views of the account screen layout, so callers reach them
 * without looking up ids. The concrete subclass locates each view and passes it into the
 * constructor, which stores it once in a final field. It holds no bound variables, so it serves
 * only as a view holder on top of the ViewDataBinding rebind cycle.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLTextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Abstract, so layout-specific construction lives in the implementation. The constructor's
 * argument order, not the field order below, decides which view lands in which field.
 */
public abstract class AccountBinding extends ViewDataBinding {
    public final CircleImageView avatarImage;

    public final RelativeLayout topLayout;

    public final RelativeLayout bindLayout;

    public final RelativeLayout feedbackLayout;

    public final RelativeLayout orderLayout;

    public final RelativeLayout userLayout;

    public final RelativeLayout vipLayout;

    public final RelativeLayout privacyLayout;

    public final RelativeLayout cancelLayout;

    public final TextView copyEmailText;

    public final TextView copyKefuText;

    public final TextView emailText;

    public final TextView serviceTimeText;

    public final TextView idText;

    public final TextView kefuText;

    public final TextView kefuEmailText;

    public final TextView kefuQqText;

    /**
     * Typed as BLTextView rather than TextView, so the implementation casts that slot to this
     * class, and the layout must declare that view with the same class.
     */
    public final BLTextView logoutText;

    public final TextView nameText;

    public final TextView qqText;

    public final TextView timeText;

    public final View lineView;

    /**
     * The first three arguments pass unchanged to ViewDataBinding, and the rest are stored as
     * given. Swapping two arguments of the same type, such as two RelativeLayouts, would compile
     * and wire the wrong view to a field.
     */
    protected AccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CircleImageView avatarImage, RelativeLayout topLayout, RelativeLayout bindLayout,
        RelativeLayout feedbackLayout, RelativeLayout orderLayout, RelativeLayout userLayout,
        RelativeLayout vipLayout, RelativeLayout privacyLayout, RelativeLayout cancelLayout,
        TextView copyEmailText, TextView copyKefuText, TextView emailText, TextView serviceTimeText,
        TextView idText, TextView kefuText, TextView kefuEmailText, TextView kefuQqText,
        BLTextView logoutText, TextView nameText, TextView qqText, TextView timeText, View lineView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.topLayout = topLayout;
        this.bindLayout = bindLayout;
        this.feedbackLayout = feedbackLayout;
        this.orderLayout = orderLayout;
        this.userLayout = userLayout;
        this.vipLayout = vipLayout;
        this.privacyLayout = privacyLayout;
        this.cancelLayout = cancelLayout;
        this.copyEmailText = copyEmailText;
        this.copyKefuText = copyKefuText;
        this.emailText = emailText;
        this.serviceTimeText = serviceTimeText;
        this.idText = idText;
        this.kefuText = kefuText;
        this.kefuEmailText = kefuEmailText;
        this.kefuQqText = kefuQqText;
        this.logoutText = logoutText;
        this.nameText = nameText;
        this.qqText = qqText;
        this.timeText = timeText;
        this.lineView = lineView;
    }
}
