/*
 * Binds a layout whose root is a LinearLayout holding an included title bar and three text views,
 * and it has no data variables of its own. The constructor maps the view tree into a five-slot
 * array and hands each slot to a superclass field. It then adopts the title binding as a child and
 * schedules a first pass. invalidateAll, hasPendingBindings and executeBindings each forward to
 * the title binding, so rebinding this screen also rebinds its title bar.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLTextView;
import com.xn.xfjsqrj.R;

public class ActivityCancellationBindingImpl extends ActivityCancellationBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Five slots match the count given to mapBindings: slot 0 is the root, slot 1 is the title bar
    // include, and slots 2 to 4 are the views found by id.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    // The root view (slot 0) includes the view_title layout, and that layout's binding is stored
    // in slot 1.
    sIncludes.setIncludes(0, new String[] {"view_title"} ,new int[] {1} ,new int[] {R.layout.view_title});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_yinsi, 2);
    sViewsWithIds.put(R.id.tv_logoff, 3);
    sViewsWithIds.put(R.id.tv_close, 4);
  }

  @NonNull
  private final LinearLayout rootLayout;

  public ActivityCancellationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ActivityCancellationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (BLTextView) bindings[4]
        , (BLTextView) bindings[3]
        , (TextView) bindings[2]
        , (TitleBarBinding) bindings[1]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Makes the title binding a child of this one, so its pending work is tied to this binding's
    // rebinds.
    setContainedBinding(this.titleBinding);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This assigns rather than ORs, so the flag is exactly 0x4 afterwards; executeBindings
        // clears it whatever its value.
        mDirtyFlags = 0x4L;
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
