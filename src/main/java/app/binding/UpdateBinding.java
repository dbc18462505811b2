/*
 * Base for a dialog binding that exposes the dialog container, a progress row with its ProgressBar
 * and text, a BLTextView (updateText), and contentText and visText as public final fields. Each
 * field is set once from the subclass constructor. No data variables are declared, so callers
 * update these views directly.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLRelativeLayout;
import com.noober.background.view.BLTextView;

public abstract class UpdateBinding extends ViewDataBinding {
  /**
   * Each view argument is stored as it is into the field of the same name.
   */
  @SuppressWarnings("unused") protected UpdateBinding(Object bindingComponent, View root,
      int localFieldCount, BLRelativeLayout dialogLayout, LinearLayout progressLayout, ProgressBar progressBar,
      TextView progressText, BLTextView updateText, TextView contentText, TextView visText) {
    super(bindingComponent, root, localFieldCount);
    this.dialogLayout = dialogLayout;
    this.progressLayout = progressLayout;
    this.progressBar = progressBar;
    this.progressText = progressText;
    this.updateText = updateText;
    this.contentText = contentText;
    this.visText = visText;
  }

  @NonNull public final BLRelativeLayout dialogLayout;

  @NonNull public final LinearLayout progressLayout;

  @NonNull public final ProgressBar progressBar;

  @NonNull public final TextView progressText;

  @NonNull public final BLTextView updateText;

  @NonNull public final TextView contentText;

  @NonNull public final TextView visText;
}
