/*
 * Stand-in for XPopup's XPopupCallback (the XPopup library is not served here), under the
 * obfuscated names the app's callers implement: i = onShow, f = onDismiss. The library's other
 * callbacks are left out, since no caller implements them.
 */
package i2;

import com.lxj.xpopup.core.BasePopupView;

public interface h_2 {

    /** onShow: the popup has been added over the activity. */
    void i(BasePopupView popupView);

    /** onDismiss: the popup has been removed. */
    void f(BasePopupView popupView);
}
