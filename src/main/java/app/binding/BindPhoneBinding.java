/*
 * Holds typed references to the views of a phone-binding form: three text inputs, two
 * ConstraintLayout groups, a LinearLayout, two BLTextView views and the binding of an included
 * title bar. A subclass resolves the views and passes them to the constructor, which stores each
 * one in a public final field that callers read directly. No data variables are declared.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLTextView;

public abstract class BindPhoneBinding extends ViewDataBinding {
  /**
   * localFieldCount is passed straight to ViewDataBinding; the subclass shown passes 1.
   */
  @SuppressWarnings("unused") protected BindPhoneBinding(Object bindingComponent, View root,
      int localFieldCount, ConstraintLayout codeLayout, ConstraintLayout emailLayout, EditText codeInput,
      EditText passwordInput, EditText phoneInput, LinearLayout bindLayout, BLTextView goBindText, BLTextView sendText,
      TitleBarBinding titleBinding) {
    super(bindingComponent, root, localFieldCount);
    this.codeLayout = codeLayout;
    this.emailLayout = emailLayout;
    this.codeInput = codeInput;
    this.passwordInput = passwordInput;
    this.phoneInput = phoneInput;
    this.bindLayout = bindLayout;
    this.goBindText = goBindText;
    this.sendText = sendText;
    this.titleBinding = titleBinding;
  }

  @NonNull public final ConstraintLayout codeLayout;

  @NonNull public final ConstraintLayout emailLayout;

  @NonNull public final EditText codeInput;

  @NonNull public final EditText passwordInput;

  @NonNull public final EditText phoneInput;

  @NonNull public final LinearLayout bindLayout;

  @NonNull public final BLTextView goBindText;

  @NonNull public final BLTextView sendText;

  @NonNull public final TitleBarBinding titleBinding;
}
