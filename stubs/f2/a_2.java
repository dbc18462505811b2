/*
 * Stand-in for XPopup's XPopup class and its Builder (the XPopup library is not served here),
 * under the obfuscated names the app's callers use: a_2 = XPopup, a_3 = XPopup.Builder.
 * Builder members: c = asCustom, d = atView, e = dismissOnTouchOutside, f = hasShadowBg,
 * g = isDestroyOnDismiss, h = isTouchThrough, j = isViewMode, k = setPopupCallback.
 */
package f2;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;

import i2.h_2;

public class a_2 {

    private a_2() {
    }

    public static class a_3 {
        private final PopupInfo popupInfo = new PopupInfo();
        private final Context context;

        public a_3(Context context) {
            this.context = context;
        }

        /** asCustom: hands the collected options to the popup and returns it (show it with G()). */
        public BasePopupView c(BasePopupView popupView) {
            popupView.popupInfo = popupInfo;
            return popupView;
        }

        /** atView: the view an attached (bubble) popup sits under. */
        public a_3 d(View atView) {
            popupInfo.atView = atView;
            return this;
        }

        /** dismissOnTouchOutside: a touch outside the popup's content closes it (default true). */
        public a_3 e(boolean dismissOnTouchOutside) {
            popupInfo.isDismissOnTouchOutside = dismissOnTouchOutside;
            return this;
        }

        /** hasShadowBg: a translucent dark background behind the content (default true). */
        public a_3 f(boolean hasShadowBg) {
            popupInfo.hasShadowBg = hasShadowBg;
            return this;
        }

        /** isDestroyOnDismiss: the content is dropped on dismiss and built again on the next show. */
        public a_3 g(boolean isDestroyOnDismiss) {
            popupInfo.isDestroyOnDismiss = isDestroyOnDismiss;
            return this;
        }

        /** isTouchThrough: touches outside the content also reach the activity below. */
        public a_3 h(boolean isTouchThrough) {
            popupInfo.isTouchThrough = isTouchThrough;
            return this;
        }

        /** isViewMode: the popup is a view over the activity (the only mode of this stand-in). */
        public a_3 j(boolean isViewMode) {
            popupInfo.isViewMode = isViewMode;
            return this;
        }

        /** setPopupCallback: told when the popup shows (i) and when it is dismissed (f). */
        public a_3 k(h_2 callback) {
            popupInfo.xPopupCallback = callback;
            return this;
        }
    }
}
