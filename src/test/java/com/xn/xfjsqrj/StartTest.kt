/*
 * Drives the launcher screen under Robolectric against the backend from TestSupport.backend() and
 * checks where it sends the user. On a first start it shows the agreement popup. A refused init
 * shows the failure dialog. Otherwise it routes to home or login by stored session, first-run flag
 * and the init check. Requests finish off the main thread, so nextScreen and agreementPopup keep
 * idling the main looper until the started intent or the popup appears. AppPrefs keeps state from
 * one launch to the next, so the order of the routes in routingBySessionInitCheckAndFirstRun
 * matters.
 */
package com.xn.xfjsqrj

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.storage.AppPrefs
import backend.BackendStandIn
import com.android.kotlin.logic.common.GoCode
import com.android.kotlin.logic.model.WebBean
import com.android.kotlin.ui.login.dialog.AgreementDialog
import com.android.kotlin.ui.main.activity.LaunchActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartTest {

    private val launched = ArrayList<ActivityController<LaunchActivity>>()

    /** Starts the launcher as the system does; each one is destroyed after the test. */
    private fun launch(): LaunchActivity =
        Robolectric.buildActivity(LaunchActivity::class.java).also { launched += it }.setup().get()

    /** The next screen started, waiting for the requests before it. */
    private fun nextScreen(): Intent {
        // The intent is captured inside the lambda because nextStartedActivity removes it from
        // Robolectric's queue, so a second read would miss it.
        var next: Intent? = null
        TestSupport.waitFor("next screen") {
            next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            next != null
        }
        // waitFor returns only once next is non-null, and fails the test on timeout, so the !!
        // cannot throw here.
        return next!!
    }

    private fun agreementPopup(activity: LaunchActivity): AgreementDialog {
        TestSupport.waitFor("agreement popup") { TestSupport.popups(activity).isNotEmpty() }
        // single() fails if more than one popup is showing, and the cast fails if the popup is not
        // an AgreementDialog.
        return TestSupport.popups(activity).single() as AgreementDialog
    }

    @After
    fun destroyLaunched() = launched.forEach { it.destroy() }

    @Test
    fun firstStartAgreementLinksOpenPagesAndConfirmRoutes() {
        TestSupport.backend()
        val activity = launch()
        val popup = agreementPopup(activity)
        val text = popup.findViewById<TextView>(R.id.tv_dialog_con)
        // Both the agreement text and the confirm button must lie fully inside the window, so a
        // user can read and tap them.
        assertTrue(listOf(text, popup.findViewById(R.id.tv_dialog_confirm)).all(TestSupport::onScreen))
        val content = text.text as Spanned
        // These are the clickable spans of the agreement text, in text order; exactly two links
        // are expected.
        val spans = content.getSpans(0, content.length, ClickableSpan::class.java)
        assertEquals(listOf("《用户协议》", "《隐私政策》"),
            spans.map { content.subSequence(content.getSpanStart(it), content.getSpanEnd(it)).toString() })
        val pages = spans.map {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100)) // past the click debounce
            it.onClick(text)
            // Each link must start a page; its class short name and WebBean title are compared as
            // pairs.
            nextScreen().let { page ->
                page.component!!.shortClassName.substringAfterLast('.') to
                    (page.getSerializableExtra(GoCode.BEAN) as WebBean).title
            }
        }
        assertEquals(listOf("UrlWebActivity" to "用户协议", "UrlWebActivity" to "隐私政策"), pages)

        // The agreement flag stays false while the popup is open and turns true only on confirm.
        assertFalse(AppPrefs.isAppAgreement())
        popup.findViewById<View>(R.id.tv_dialog_confirm).performClick()
        assertTrue(AppPrefs.isAppAgreement())
        assertTrue(TestSupport.popups(activity).isEmpty())
        // "agreement" fetches init, which routes a first run through the device-id login (L3).
        assertEquals("HomeActivity", nextScreen().component!!.shortClassName.substringAfterLast('.'))
        // The launcher finishes itself once it has routed.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun closingTheAgreementExitsTheApp() {
        TestSupport.backend()
        val popup = agreementPopup(launch())
        // The close icon asks the app to exit, and the agreement is not saved.
        assertTrue(TestSupport.exits { popup.findViewById<View>(R.id.iv_close).performClick() })
        assertFalse(AppPrefs.isAppAgreement())
    }

    @Test
    fun failedInitShowsTheLaunchFailedDialogWhoseButtonExits() {
        TestSupport.backend()
        // With the agreement already given, launch goes straight to the init request.
        AppPrefs.setAppAgreement(true)
        // The backend refuses api/init with this message until the refusal is reset in the finally
        // block.
        BackendStandIn.refuse("api/init", "服务维护中")
        try {
            launch()
            TestSupport.waitFor("launch failed dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        } finally {
            // This reset runs even when the wait times out, so later launches get a normal init.
            BackendStandIn.refuse("api/init", null)
        }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("启动失败，请前往应用商店下载最新版本",
            dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // The failure dialog cannot be cancelled, so only its button leaves it.
        assertFalse(shadowOf(dialog).isCancelable)
        TestSupport.waitFor("error toast") { TestSupport.latestToast() == "服务维护中" }
        // A refused init starts no next screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        assertTrue(TestSupport.exits {
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
            shadowOf(Looper.getMainLooper()).idle() // the dialog posts its button clicks
        })
    }

    @Test
    fun routingBySessionInitCheckAndFirstRun() {
        TestSupport.backend()
        AppPrefs.setAppAgreement(true)
        // Launches once, checks the launcher finished, and returns the short class name of the
        // screen it started.
        fun route(): String {
            val activity = launch()
            val next = nextScreen().component!!.shortClassName.substringAfterLast('.')
            assertTrue(activity.isFinishing)
            return next
        }
        // First run: the device-id login stores a session and clears the first flag.
        assertEquals("HomeActivity", route())
        // The first session is kept so the next route can show that a saved session is reused
        // unchanged.
        val session = AppPrefs.getSession()
        assertTrue(session.isNotEmpty())
        assertFalse(AppPrefs.isFirst())
        // A saved session logs in again; an unknown one toasts the server's message.
        assertEquals("HomeActivity", route())
        assertEquals(session, AppPrefs.getSession())
        // The backend does not know this session, so the route falls back to login and shows the
        // server's toast.
        AppPrefs.setSession("expired")
        assertEquals("LoginActivity", route())
        assertEquals("登录失效", TestSupport.latestToast())
        // No session and not the first run: login, unless the init check is on.
        AppPrefs.clearSession()
        assertEquals("LoginActivity", route())
        // The init check is turned off again in finally, so it cannot leak into other routes.
        BackendStandIn.setInit("check", "on")
        try {
            assertEquals("HomeActivity", route())
        } finally {
            BackendStandIn.setInit("check", "off")
        }
        // Reaching home through the init check stores no session.
        assertFalse(AppPrefs.hasSession())
    }
}
