/*
 * Stand-in for XPopup's XPopupUtils (the XPopup library is not served here), with the one member
 * the app calls.
 */
package com.lxj.xpopup.util;

import android.content.Context;

public final class XPopupUtils {

    private XPopupUtils() {
    }

    /** dp converted to whole pixels for the context's display density. */
    public static int dp2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
