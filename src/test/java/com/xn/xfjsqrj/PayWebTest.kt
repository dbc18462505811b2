/*
 * Tests the pay pages: buyPage stores a session and init data from the backend and opens
 * BuyUrlWebActivity, and androidPay calls the page's JavaScript bridge from its own thread, the
 * way page script would reach it. The bridge's failure is rethrown on the test thread and the main
 * looper is idled so work the bridge posted has run before the checks. Tests check the URLs the
 * web views load, how their clients handle web links and app schemes, the toasts shown, and the
 * PayResultBean handed on to HtmlWebActivity for wap payments.
 */
package com.xn.xfjsqrj

import android.os.Looper
import app.storage.AppPrefs
import com.android.kotlin.logic.common.GoCode
import com.android.kotlin.logic.model.InitBean
import com.android.kotlin.logic.model.PayResultBean
import com.android.kotlin.ui.web.BuyUrlWebActivity
import com.android.kotlin.ui.web.HtmlWebActivity
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import repository.CommonRepository
import result.ResultSuccess
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PayWebTest {

    /** Opens the buy page (the mine drawer's VIP row) for a stored session and init data. */
    private fun buyPage(): BuyUrlWebActivity {
        TestSupport.backend()
        AppPrefs.setSession("web-session")
        // single() requires exactly one success among the init results.
        AppPrefs.setInitBean(runBlocking { CommonRepository.fetchInit().toList() }.filterIsInstance<ResultSuccess<InitBean>>().single().data)
        val page = Robolectric.buildActivity(BuyUrlWebActivity::class.java).setup().get()
        // One second of idling lets the page's posted loading work run before the URL is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return page
    }

    /** The page calls AndroidAliPay.androidPay(json) on the web view's own bridge thread. */
    private fun androidPay(page: BuyUrlWebActivity, json: String) {
        // The cast fails if the object registered as AndroidAliPay is not the activity's bridge
        // class.
        val bridge = shadowOf(page.binding.webView).getJavascriptInterface("AndroidAliPay") as BuyUrlWebActivity.AliPayJsBridge
        var failure: Throwable? = null
        // join waits for the call to end; an exception on another thread would not fail the test,
        // so it is kept and rethrown.
        Thread { try { bridge.androidPay(json) } catch (e: Throwable) { failure = e } }.apply { start(); join() }
        failure?.let { throw it }
        // Runs what the bridge posted to the main thread.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun buyPageLoadsWithSessionAndPaysThroughTheBridge() {
        val page = buyPage()
        val web = shadowOf(page.binding.webView)
        // The buy URL is webH5 from the stored init data, with the session token and the oem added
        // as query parameters.
        assertEquals(AppPrefs.getInitBean().webH5 + "?token=web-session&oem=xuanfeng_openqq", web.lastLoadedUrl)

        // An alipay payment loads its URL in the same web view.
        androidPay(page, """{"cate":"alipay","url":"https://openapi.alipay.com/gateway.do?x=1"}""")
        assertEquals("https://openapi.alipay.com/gateway.do?x=1", web.lastLoadedUrl)
        // The pay page's client follows web links in place and swallows app schemes.
        @Suppress("DEPRECATION")
        assertTrue(web.webViewClient.shouldOverrideUrlLoading(page.binding.webView, "alipays://platformapi/startApp"))
        @Suppress("DEPRECATION")
        web.webViewClient.shouldOverrideUrlLoading(page.binding.webView, "https://pay.example.com/cashier")
        assertEquals("https://pay.example.com/cashier", web.lastLoadedUrl)

        // An app payment ends with the failure toast the test waits for.
        androidPay(page, """{"cate":"app","url":"app_id=1&biz_content=x"}""")
        TestSupport.waitFor("unpaid answer") { TestSupport.latestToast() == "支付失败" }
    }

    @Test
    fun wapPaymentOpensPayPageWithReferer() {
        val page = buyPage()
        androidPay(page, """{"cate":"wap","payType":"wechat","url":"https://pay.example.com/h5?id=7","refer":"https://shop.example.com"}""")
        // A wap payment finishes the buy page and hands its fields to the next screen.
        assertTrue(page.isFinishing)
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(PayResultBean("会员支付", "wap", "https://pay.example.com/h5?id=7", "wechat", "https://shop.example.com"),
            started.getSerializableExtra(GoCode.BEAN))

        // The pay page is launched with the intent the buy page started.
        val pay = Robolectric.buildActivity(HtmlWebActivity::class.java, started).setup().get()
        val webView = pay.binding.webView
        val web = shadowOf(webView)
        assertEquals("https://pay.example.com/h5?id=7", web.lastLoadedUrl)
        assertEquals("会员支付", pay.binding.titleBar.titleText.text.toString())

        @Suppress("DEPRECATION")
        assertTrue(web.webViewClient.shouldOverrideUrlLoading(webView, "https://pay.example.com/next"))
        assertEquals("https://pay.example.com/next", web.lastLoadedUrl)
        // Links followed in place are loaded with the Referer taken from the bean.
        assertEquals(mapOf("Referer" to "https://shop.example.com"), web.lastAdditionalHttpHeaders)

        @Suppress("DEPRECATION")
        web.webViewClient.shouldOverrideUrlLoading(webView, "weixin://wap/pay?prepayid=wx1")
        // A weixin link shows this toast instead of loading.
        assertEquals("请安装微信客户端", TestSupport.latestToast())
    }
}
