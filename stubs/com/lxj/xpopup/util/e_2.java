/*
 * Stand-in for XPopup's XPopupUtils (the XPopup library is not served here), with the one member
 * the app calls under its obfuscated name: n = dp2px.
 */
package com.lxj.xpopup.util;

import android.content.Context;

public final class e_2 {

    private e_2() {
    }

    /** dp2px: dp converted to whole pixels for the context's display density. */
    public static int n(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
