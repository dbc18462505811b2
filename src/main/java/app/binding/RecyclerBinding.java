/*
 * Base for a screen binding that exposes a RecyclerView and the binding of an included title bar
 * as public final fields, each set once by the constructor.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding extends ViewDataBinding {
  @SuppressWarnings("unused") protected RecyclerBinding(Object bindingComponent, View root,
      int localFieldCount, RecyclerView recyclerView, TitleBarBinding titleBinding) {
    super(bindingComponent, root, localFieldCount);
    this.recyclerView = recyclerView;
    this.titleBinding = titleBinding;
  }

  @NonNull public final RecyclerView recyclerView;

  @NonNull public final TitleBarBinding titleBinding;
}
