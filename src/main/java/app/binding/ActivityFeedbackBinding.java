/*
 * Holds typed references to the feedback screen's two edit fields, a text view, a submit button
 * and the binding of an included title bar, all fixed at construction in final fields. titleBar is
 * a nested binding rather than a view, so its own views are reached through it.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLEditText;
import com.noober.background.view.BLTextView;

public abstract class ActivityFeedbackBinding extends ViewDataBinding {
    public final BLEditText emailField;

    public final BLEditText inputField;

    public final TextView contentText;

    public final BLTextView submitButton;

    public final TitleBarBinding titleBar;

    protected ActivityFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
        BLEditText emailField, BLEditText inputField, TextView contentText, BLTextView submitButton,
        TitleBarBinding titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emailField = emailField;
        this.inputField = inputField;
        this.contentText = contentText;
        this.submitButton = submitButton;
        this.titleBar = titleBar;
    }
}
