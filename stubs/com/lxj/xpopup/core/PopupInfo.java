/*
 * Stand-in for XPopup's PopupInfo (the XPopup library is not served here): the options the
 * builder (f2.a_2.a_3) collects for one popup. Defaults are the library's.
 */
package com.lxj.xpopup.core;

import android.view.View;

import i2.h_2;

public class PopupInfo {
    public boolean isDismissOnBackPressed = true;
    public boolean isDismissOnTouchOutside = true;
    public boolean hasShadowBg = true;
    public boolean isDestroyOnDismiss = false;
    public boolean isTouchThrough = false;
    public boolean isViewMode = false;
    public View atView;
    public h_2 xPopupCallback;
}
