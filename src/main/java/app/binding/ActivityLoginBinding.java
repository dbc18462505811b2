package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.xn.xfjsqrj.R;

/**
 * Binds the login layout: the area code, the e-mail field, the next button, the agreement box and
 * the agreement text. It has no variables, so binding only clears the dirty flag.
 */
public class ActivityLoginBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, so these run from 1 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_area, 1);
        sViewsWithIds.put(R.id.et_login_email, 2);
        sViewsWithIds.put(R.id.rl_next, 3);
        sViewsWithIds.put(R.id.cb_login_img, 4);
        sViewsWithIds.put(R.id.tv_agreement, 5);
    }

    public final TextView tvArea;

    public final EditText etLoginEmail;

    public final TextView rlNext;

    public final ImageView cbLoginImg;

    /**
     * Its text from the layout must hold 《用户协议》 and 《隐私政策》: the screen turns those into links.
     */
    public final TextView tvAgreement;

    private final LinearLayout mboundView0;

    public ActivityLoginBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tvArea = (TextView) bindings[1];
        this.etLoginEmail = (EditText) bindings[2];
        this.rlNext = (TextView) bindings[3];
        this.cbLoginImg = (ImageView) bindings[4];
        this.tvAgreement = (TextView) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
