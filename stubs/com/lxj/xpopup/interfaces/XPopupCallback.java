/*
 * Stand-in for XPopup's XPopupCallback (the XPopup library is not served here), with the two
 * callbacks the app implements; the library's others are left out, since no caller implements them.
 */
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

public interface XPopupCallback {

    /** The popup has been added over the activity. */
    void onShow(BasePopupView popupView);

    /** The popup has been removed. */
    void onDismiss(BasePopupView popupView);
}
