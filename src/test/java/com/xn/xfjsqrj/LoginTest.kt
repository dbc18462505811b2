/*
 * Tests the two login screens: LoginActivity checks the e-mail and agreement, offers an area popup
 * and agreement links, and SendCodeActivity sends a code, counts down and signs in. click idles
 * the main looper past the screens' click debounce before every click. toCodeScreen walks the
 * login screen and returns the intent it started, which then launches SendCodeActivity, so the
 * code screen gets its extras exactly as the real flow passes them.
 */
package com.xn.xfjsqrj

import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.storage.AppPrefs
import backend.BackendStandIn
import com.android.kotlin.logic.common.GoCode
import com.android.kotlin.logic.model.WebBean
import com.android.kotlin.ui.login.activity.LoginActivity
import com.android.kotlin.ui.login.activity.SendCodeActivity
import com.android.kotlin.ui.login.adapter.AreaListAdapter
import com.android.kotlin.ui.login.dialog.CustomBubbleAttachPopup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LoginTest {

    /**
     * nextStartedActivity removes the intent it returns, so each call gives the next started
     * activity, or null when there is none.
     */
    private fun started(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /** Clicks after the screen's 1 s click debounce has passed (and lets views lay out). */
    private fun click(view: View) {
        // 1100 ms is past the 1000 ms debounce, so no click is swallowed as a repeat.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        view.performClick()
    }

    /** Login screen: the e-mail typed, the agreement ticked, next tapped. */
    private fun toCodeScreen(email: String): Intent {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.binding.etLoginEmail.setText(email)
        click(login.binding.cbLoginImg)
        click(login.binding.rlNext)
        // !! fails the test if tapping next started no activity.
        return started()!!
    }

    @Test
    fun loginScreenChecksInputPicksAreaAndOpensCodeScreen() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val b = activity.binding
        // With nothing typed, the e-mail is checked first.
        click(b.rlNext)
        assertEquals("请输入邮箱", TestSupport.latestToast())
        b.etLoginEmail.setText("user@example.com")
        click(b.rlNext)
        assertEquals("请阅读并同意协议", TestSupport.latestToast())
        // With the agreement unticked, nothing is started.
        assertNull(started())
        click(b.cbLoginImg)
        // Each click toggles the checkbox, so two clicks leave it unticked for what follows.
        assertTrue(b.cbLoginImg.isSelected)
        click(b.cbLoginImg)
        assertFalse(b.cbLoginImg.isSelected)

        click(b.tvArea)
        val popup = TestSupport.popups(activity).single() as CustomBubbleAttachPopup
        val rows = popup.findViewById<RecyclerView>(R.id.rv_area)
        // Fifteen area codes in this order; position 2 is +886.
        assertEquals("+86 +852 +886 +853 +65 +81 +44 +1 +61 +7 +33 +49 +31 +62 +354".split(" "),
            (rows.adapter as AreaListAdapter).data)
        // The recycler view lays out after the popup shows, so the row's view holder exists only
        // after idling.
        TestSupport.waitFor("area rows") { rows.findViewHolderForAdapterPosition(2) != null }
        rows.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        // Picking a row closes the popup and shows the code on the area view.
        assertTrue(TestSupport.popups(activity).isEmpty())
        assertEquals("+886", b.tvArea.text.toString())

        val content = b.tvAgreement.text as Spanned
        // Each clickable span in the agreement text is clicked in turn; idling 1.1 s first keeps
        // the second click out of the debounce window, and each click must start a page whose
        // WebBean title is recorded.
        val pages = content.getSpans(0, content.length, ClickableSpan::class.java).map {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
            it.onClick(b.tvAgreement)
            val page = started()!!
            page.component!!.className to (page.getSerializableExtra(GoCode.BEAN) as WebBean).title
        }
        val web = "com.android.kotlin.ui.web.UrlWebActivity"
        assertEquals(listOf(web to "用户协议", web to "隐私政策"), pages)

        // Ticked again after the two toggles above, so next is accepted.
        click(b.cbLoginImg)
        click(b.rlNext)
        val next = started()!!
        assertEquals(SendCodeActivity::class.java.name, next.component!!.className)
        assertEquals("user@example.com", next.getStringExtra(GoCode.STRING))
        assertEquals(86, next.getIntExtra(GoCode.INT, 0))
    }

    @Test
    fun codeScreenSendsCodeCountsDownAndLogsInWithTheRightCode() {
        TestSupport.backend()
        // nanoTime makes the address unique, so issuedCode answers for this run only.
        val email = "login-${System.nanoTime()}@example.com"
        // The screen sends the code as it starts, without a click.
        val controller = Robolectric.buildActivity(SendCodeActivity::class.java, toCodeScreen(email)).setup()
        val activity = controller.get()
        val button = activity.binding.getCodeButton
        TestSupport.waitFor("code sent") { TestSupport.latestToast() == "验证码发送成功" }
        // The server got the encrypted address: it issued a code for the plain one.
        assertNotNull(BackendStandIn.issuedCode(email))
        // 60 or 59, since a tick may already have passed; the button text is the message if the
        // match fails.
        assertTrue(button.text.toString(), button.text.matches(Regex("(60|59)s 后重新获取")))
        assertFalse(button.isEnabled)
        // 61 s runs the countdown out, so the button resets and is enabled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertEquals("获取验证码", button.text.toString())
        assertTrue(button.isEnabled)
        click(button)
        // Sending again disables the button once more.
        TestSupport.waitFor("code sent again") { !button.isEnabled }

        activity.binding.codeInput.setText("0000") // issued codes run from 1000
        // Typing the code is enough to submit it; the refusal leaves no session stored.
        TestSupport.waitFor("refusal") { TestSupport.latestToast() == "验证码错误" }
        assertFalse(AppPrefs.hasSession())
        activity.binding.codeInput.setText(BackendStandIn.issuedCode(email))
        // The right code stores a session, finishes this screen and starts Home.
        TestSupport.waitFor("home") { activity.isFinishing }
        assertTrue(AppPrefs.hasSession())
        assertEquals("com.android.kotlin.ui.main.activity.HomeActivity", started()!!.component!!.className)
    }
}
