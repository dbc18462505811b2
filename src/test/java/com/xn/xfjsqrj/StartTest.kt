package com.xn.xfjsqrj

import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import com.android.kotlin.ui.login.dialog.AgreementDialog
import com.android.kotlin.ui.main.activity.LaunchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun firstStartShowsAgreementWithBothLinks() {
        TestSupport.backend()
        val activity = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        TestSupport.waitFor("agreement popup") { TestSupport.popups(activity).isNotEmpty() }
        val popup = TestSupport.popups(activity).single() as AgreementDialog
        val content = popup.findViewById<TextView>(R.id.tv_dialog_con).text as Spanned
        val links = content.getSpans(0, content.length, ClickableSpan::class.java)
            .map { content.subSequence(content.getSpanStart(it), content.getSpanEnd(it)).toString() }
        assertEquals(listOf("《用户协议》", "《隐私政策》"), links)
        assertTrue(TestSupport.texts(popup).contains("同意"))
    }
}
