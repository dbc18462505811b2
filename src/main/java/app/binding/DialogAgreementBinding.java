package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLRelativeLayout;
import com.noober.background.view.BLTextView;

/**
 * Binding for a dialog with close, confirm, title and content views. dialogLayout is an inner
 * container taken from slot 1, not the layout root.
 */
public abstract class DialogAgreementBinding extends ViewDataBinding {
  @SuppressWarnings("unused") protected DialogAgreementBinding(Object bindingComponent, View root,
      int localFieldCount, BLTextView closeText, BLRelativeLayout dialogLayout, TextView titleText, TextView contentText,
      BLTextView confirmText) {
    super(bindingComponent, root, localFieldCount);
    this.closeText = closeText;
    this.dialogLayout = dialogLayout;
    this.titleText = titleText;
    this.contentText = contentText;
    this.confirmText = confirmText;
  }

  @NonNull public final BLTextView closeText;

  @NonNull public final BLRelativeLayout dialogLayout;

  @NonNull public final TextView titleText;

  @NonNull public final TextView contentText;

  @NonNull public final BLTextView confirmText;
}
