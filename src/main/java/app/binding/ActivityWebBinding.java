package app.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

/**
 * Web page screen views: the included title bar and the web view. It declares no bindable
 * variables.
 */
public abstract class ActivityWebBinding extends ViewDataBinding {
    /**
     * This is a child binding for the included title layout, not a plain view.
     */
    public final TitleBarBinding titleBar;

    public final WebView webView;

    protected ActivityWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TitleBarBinding titleBar, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.webView = webView;
    }
}
