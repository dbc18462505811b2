/*
 * Builds the account screen binding in three steps: a static table maps each view id to a slot
 * number, mapBindings fills a 23-slot array from the inflated tree, and the private constructor
 * casts each slot into a typed field of AccountBinding. With no bound variables, the dirty flag is
 * the only state. invalidateAll raises it and schedules a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether a rebind is still due.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.xn.xfjsqrj.R;

public class AccountBindingImpl extends AccountBinding {

    /**
     * Null because the layout has no included layouts to map.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers start at 1 because slot 0 holds the root view. Each number here must match
        // the index read in the private constructor; for example, R.id.tv_logout is put in slot
        // 22, and slot 22 is cast to BLTextView for logoutText.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_top, 1);
        sViewsWithIds.put(R.id.iv_head, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.tv_id, 4);
        sViewsWithIds.put(R.id.rl_vip, 5);
        sViewsWithIds.put(R.id.view_line, 6);
        sViewsWithIds.put(R.id.tv_time, 7);
        sViewsWithIds.put(R.id.tv_kefu, 8);
        sViewsWithIds.put(R.id.tv_fuwu_time, 9);
        sViewsWithIds.put(R.id.tv_email, 10);
        sViewsWithIds.put(R.id.tv_kf_email, 11);
        sViewsWithIds.put(R.id.tv_copy_email, 12);
        sViewsWithIds.put(R.id.tv_qq, 13);
        sViewsWithIds.put(R.id.tv_kf_qq, 14);
        sViewsWithIds.put(R.id.tv_copy_kefu, 15);
        sViewsWithIds.put(R.id.rl_fankui, 16);
        sViewsWithIds.put(R.id.rl_yinsi, 17);
        sViewsWithIds.put(R.id.rl_user, 18);
        sViewsWithIds.put(R.id.rl_zhuxiao, 19);
        sViewsWithIds.put(R.id.rl_order, 20);
        sViewsWithIds.put(R.id.rl_bind, 21);
        sViewsWithIds.put(R.id.tv_logout, 22);
    }
    private final LinearLayout mboundView0;

    public AccountBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 23 is the slot count: the root in slot 0 plus the 22 ids registered above. A smaller
        // value would leave no room for the highest slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private AccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (com.noober.background.view.BLTextView) bindings[22]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[6]
            );
        // Slot 0 is the layout root. Clearing its tag removes the layout marker tag before
        // setRootTag stores this binding on the root view.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer sets mDirtyFlags to all ones, and this call then sets it to 1 and
        // schedules a rebind, so the binding is pending from the moment it is built.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags against a concurrent read in hasPendingBindings or
        // executeBindings.
        synchronized(this) {
                mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No variables or expressions exist, so binding only resets the flag. After this,
            // hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
