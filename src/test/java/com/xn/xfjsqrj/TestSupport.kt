package com.xn.xfjsqrj

import android.app.Activity
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendStandIn
import com.lxj.xpopup.core.BasePopupView
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Helpers shared by the tests: the backend stand-in, waiting on the main looper, screen texts. */
object TestSupport {

    /** Starts the backend stand-in once; the app's Retrofit client is pointed at it. */
    fun backend(): BackendStandIn = BackendStandIn.start()

    /** Runs the main looper until [condition] holds, while background requests finish. */
    fun waitFor(what: String = "condition", timeoutMs: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
            Thread.sleep(10)
        }
    }

    /** Runs [block], which exits the app (AppUtils.exitApp); true when it asked to exit. */
    @Suppress("DEPRECATION")
    fun exits(block: () -> Unit): Boolean {
        class ExitTrap : SecurityException()
        val old = System.getSecurityManager()
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: java.security.Permission) {}
            override fun checkExit(status: Int) = throw ExitTrap()
        })
        try {
            block()
        } catch (e: ExitTrap) {
            return true
        } finally {
            System.setSecurityManager(old)
        }
        return false
    }

    /** Text of the latest toast; utilcodex's ToastUtils puts it in a custom view. */
    fun latestToast(): String? {
        val toast = ShadowToast.getLatestToast() ?: return null
        // The toast's view is never attached, so its texts are read whether shown or not.
        return ShadowToast.getTextOfLatestToast() ?: toast.view?.let { v ->
            views(v).filterIsInstance<TextView>().map { it.text.toString() }.firstOrNull { it.isNotBlank() }
        }
    }

    /** The shown XPopup popups over the activity. */
    fun popups(activity: Activity): List<BasePopupView> =
        views(activity.window.decorView).filterIsInstance<BasePopupView>().filter { it.isShow }

    /** Whether all of [view] is drawn inside its window, so a user can read or tap it. */
    fun onScreen(view: View): Boolean = Rect().let { r ->
        view.getGlobalVisibleRect(r) && r.width() == view.width && r.height() == view.height
    }

    fun texts(root: View): List<String> =
        views(root).filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }
            .filter { it.isNotBlank() }

    fun views(root: View): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } }
            ?: emptyList())
}
