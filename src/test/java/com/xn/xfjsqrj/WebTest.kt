/*
 * Follows the login screen's last agreement link into UrlWebActivity and checks the page's title
 * and loaded address. It also checks how the page's WebViewClient treats links. A non-web scheme
 * is handed to the system as an ACTION_VIEW intent. An https link is loaded in the same WebView
 * and starts no activity.
 */
package com.xn.xfjsqrj

import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import com.android.kotlin.ui.login.activity.LoginActivity
import com.android.kotlin.ui.web.UrlWebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebTest {

    @Suppress("DEPRECATION")
    @Test
    fun agreementPageShowsTitleLoadsUrlAndHandsOtherSchemesToTheSystem() {
        // The login screen's 《隐私政策》 link opens the page.
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val text = login.binding.tvAgreement.text as Spanned
        // The last clickable span is the privacy link; clicking it starts the web page screen.
        text.getSpans(0, text.length, ClickableSpan::class.java).last().onClick(login.binding.tvAgreement)
        val opened = shadowOf(login).nextStartedActivity

        // Builds the web screen from the intent the link started.
        val web = Robolectric.buildActivity(UrlWebActivity::class.java, opened).setup().get()
        val webView = web.binding.webView
        assertEquals("隐私政策", web.binding.titleBar.titleText.text.toString())
        assertEquals("https://api.app.example/static/docs/privacy.html", shadowOf(webView).lastLoadedUrl)

        val client = shadowOf(webView).webViewClient
        // True means the app handled the link instead of the WebView loading it.
        assertTrue(client.shouldOverrideUrlLoading(webView, "weixin://dl/business/?t=1"))
        val system = shadowOf(web).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, system.action)
        assertEquals("weixin://dl/business/?t=1", system.dataString)

        // This link is also reported handled, but the client loads it itself.
        assertTrue(client.shouldOverrideUrlLoading(webView, "https://api.app.example/static/docs/next.html"))
        assertEquals("https://api.app.example/static/docs/next.html", shadowOf(webView).lastLoadedUrl)
        assertNull(shadowOf(web).nextStartedActivity)
    }
}
