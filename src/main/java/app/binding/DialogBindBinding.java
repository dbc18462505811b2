/*
 * Declares the form's ten views as final non-null fields that a subclass supplies through the
 * constructor. The constructor passes its first three arguments to ViewDataBinding and stores each
 * of the rest in its same-named field. It does no lookup and binds nothing.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLTextView;

/**
 * Binding for the real-name form: phone, code, name and ID-number inputs, a close icon, the bind
 * row, and send-code and bind buttons.
 */
public abstract class DialogBindBinding extends ViewDataBinding {
  /**
   * Arguments are matched by position, and several share a type, such as the four EditText inputs
   * and the two ConstraintLayout rows. A caller that swaps two of them still compiles but wires
   * the wrong view.
   */
  @SuppressWarnings("unused") protected DialogBindBinding(Object bindingComponent, View root,
      int localFieldCount, ConstraintLayout codeLayout, ConstraintLayout emailLayout, EditText codeInput,
      EditText nameInput, EditText idNumberInput, EditText phoneInput, ImageView closeIcon, LinearLayout bindLayout,
      BLTextView goBindText, BLTextView sendText) {
    super(bindingComponent, root, localFieldCount);
    this.codeLayout = codeLayout;
    this.emailLayout = emailLayout;
    this.codeInput = codeInput;
    this.nameInput = nameInput;
    this.idNumberInput = idNumberInput;
    this.phoneInput = phoneInput;
    this.closeIcon = closeIcon;
    this.bindLayout = bindLayout;
    this.goBindText = goBindText;
    this.sendText = sendText;
  }

  @NonNull public final ConstraintLayout codeLayout;

  @NonNull public final ConstraintLayout emailLayout;

  @NonNull public final EditText codeInput;

  @NonNull public final EditText nameInput;

  @NonNull public final EditText idNumberInput;

  @NonNull public final EditText phoneInput;

  @NonNull public final ImageView closeIcon;

  @NonNull public final LinearLayout bindLayout;

  @NonNull public final BLTextView goBindText;

  @NonNull public final BLTextView sendText;
}
