/*
 * Stand-in for XPopup's PopupInfo (the XPopup library is not served here): the options the
 * builder (XPopup.Builder) collects for one popup. Defaults are the library's.
 */
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.interfaces.XPopupCallback;

public class PopupInfo {
    public boolean isDismissOnBackPressed = true;
    public boolean isDismissOnTouchOutside = true;
    public boolean hasShadowBg = true;
    public boolean isDestroyOnDismiss = false;
    public boolean isTouchThrough = false;
    public boolean isViewMode = false;
    public View atView;
    public XPopupCallback xPopupCallback;
}
