/*
 * Binding base for a layout whose only referenced content is an included title bar, kept as a
 * nested TitleBarBinding in a final field.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class IncludeTitleBinding extends ViewDataBinding {
    public final TitleBarBinding titleBar;

    protected IncludeTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TitleBarBinding titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
    }
}
