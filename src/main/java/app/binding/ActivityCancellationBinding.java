/*
 * Exposes the cancellation screen's views as final fields that a subclass fills in its
 * constructor. The title bar field is a child binding, so its views are reached through it and not
 * as a plain view.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLTextView;

/**
 * Binding with cancel, logoff and policy text views and a nested title bar binding.
 */
public abstract class ActivityCancellationBinding extends ViewDataBinding {
  /**
   * Arguments are matched by position, and cancelText and logoffText share the BLTextView type, so
   * swapping them would still compile.
   */
  @SuppressWarnings("unused") protected ActivityCancellationBinding(Object bindingComponent, View root,
      int localFieldCount, BLTextView cancelText, BLTextView logoffText, TextView policyText,
      TitleBarBinding titleBinding) {
    super(bindingComponent, root, localFieldCount);
    this.cancelText = cancelText;
    this.logoffText = logoffText;
    this.policyText = policyText;
    this.titleBinding = titleBinding;
  }

  @NonNull public final BLTextView cancelText;

  @NonNull public final BLTextView logoffText;

  @NonNull public final TextView policyText;

  @NonNull public final TitleBarBinding titleBinding;
}
