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
 * Binding for a form with name, phone, code and password inputs, an eye icon, a bottom row, and
 * confirm and login buttons. rootLayout is a ConstraintLayout passed in separately from the root
 * View.
 */
public abstract class FormBinding extends ViewDataBinding {
  @SuppressWarnings("unused") protected FormBinding(Object bindingComponent, View root,
      int localFieldCount, ConstraintLayout rootLayout, ConstraintLayout contentLayout, EditText nameInput,
      EditText phoneInput, EditText codeInput, EditText passwordInput, ImageView eyeIcon, LinearLayout bottomLayout,
      BLTextView confirmText, BLTextView loginText) {
    super(bindingComponent, root, localFieldCount);
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.nameInput = nameInput;
    this.phoneInput = phoneInput;
    this.codeInput = codeInput;
    this.passwordInput = passwordInput;
    this.eyeIcon = eyeIcon;
    this.bottomLayout = bottomLayout;
    this.confirmText = confirmText;
    this.loginText = loginText;
  }

  @NonNull public final ConstraintLayout rootLayout;

  @NonNull public final ConstraintLayout contentLayout;

  @NonNull public final EditText nameInput;

  @NonNull public final EditText phoneInput;

  @NonNull public final EditText codeInput;

  @NonNull public final EditText passwordInput;

  @NonNull public final ImageView eyeIcon;

  @NonNull public final LinearLayout bottomLayout;

  @NonNull public final BLTextView confirmText;

  @NonNull public final BLTextView loginText;
}
