/*
 * Stand-in for XPopup's CenterPopupView (the XPopup library is not served here): a popup whose
 * content sits in the middle of the screen.
 */
package com.lxj.xpopup.core;

import android.content.Context;

public abstract class CenterPopupView extends BasePopupView {

    public CenterPopupView(Context context) {
        super(context);
    }
}
