/*
 * Resolves the phone-binding layout's views into the fields of BindPhoneBinding and keeps its
 * included title bar in step; it binds no data of its own. mapBindings fills a ten-slot array from
 * the root, the included layout and the id table. The constructor casts each slot to its field,
 * adopts the title binding and requests a first pass. The rebinding methods do no view work beyond
 * forwarding to the title binding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLRelativeLayout;
import com.noober.background.view.BLTextView;
import com.xn.xfjsqrj.R;

public class BindPhoneBindingImpl extends BindPhoneBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Ten slots: 0 is the root, 1 is the included title bar, and 2 to 9 are the views listed by id
    // below.
    sIncludes = new ViewDataBinding.IncludedLayouts(10);
    // Slot 0's layout includes view_title, and its binding lands in slot 1, which the constructor
    // casts to TitleBarBinding.
    sIncludes.setIncludes(0, new String[] {"view_title"} ,new int[] {1} ,new int[] {R.layout.view_title});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll_bind, 2);
    sViewsWithIds.put(R.id.cl_email, 3);
    sViewsWithIds.put(R.id.et_phone, 4);
    sViewsWithIds.put(R.id.cl_code, 5);
    sViewsWithIds.put(R.id.et_code, 6);
    sViewsWithIds.put(R.id.tv_send, 7);
    sViewsWithIds.put(R.id.et_password, 8);
    sViewsWithIds.put(R.id.tv_go_bind, 9);
  }

  @NonNull
  private final BLRelativeLayout rootLayout;

  public BindPhoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private BindPhoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass order, not slot order: codeLayout is slot 5, emailLayout is
    // 3, codeInput is 6, passwordInput is 8 and phoneInput is 4.
    super(bindingComponent, root, 1
        , (ConstraintLayout) bindings[5]
        , (ConstraintLayout) bindings[3]
        , (EditText) bindings[6]
        , (EditText) bindings[8]
        , (EditText) bindings[4]
        , (LinearLayout) bindings[2]
        , (BLTextView) bindings[9]
        , (BLTextView) bindings[7]
        , (TitleBarBinding) bindings[1]
        );
    this.rootLayout = (BLRelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setContainedBinding(this.titleBinding);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    titleBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // A pass is still pending while the title binding has work, even when this binding's own flags
    // are clear.
    if (titleBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }


  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    executeBindingsOn(titleBinding);
  }
  // dirty flag, set by invalidateAll()
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
