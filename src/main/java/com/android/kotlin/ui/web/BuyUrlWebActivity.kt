/*
 * Shows a membership purchase page in a WebView and carries out the payment that page asks for.
 * initView sets up the WebView and registers AliPayJsBridge under the name AndroidAliPay, then
 * after 1000 ms fetchBuyUrl builds the page address into the shared url field and loadBuyPage
 * loads it. The page calls androidPay with JSON, and the bridge routes it by cate. "alipay"
 * reloads this WebView under a PayWebViewClient, which runs Alipay's H5 interceptor on each link.
 * "app" passes the order string to PaymentSdk, and "wap" hands the bean to HtmlWebActivity and
 * closes this screen.
 */
package com.android.kotlin.ui.web

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import app.binding.ActivityWebBinding
import app.payment.PaymentSdk
import app.storage.AppPrefs
import com.alipay.sdk.app.PayTask
import com.alipay.sdk.util.H5PayResultModel
import com.android.kotlin.base.BaseActivity
import com.android.kotlin.logic.model.PayResultBean
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.xn.xfjsqrj.R

class BuyUrlWebActivity : BaseActivity<ActivityWebBinding>(R.layout.activity_web) {
    /**
     * Written by fetchBuyUrl just before loadBuyPage reads it; empty until then.
     */
    private var url: String = ""
    companion object{
        private fun onBackClicked(activity: BuyUrlWebActivity, view: View){
            activity.finish()
        }

        fun openH5Url(activity:BuyUrlWebActivity, msg: String) {
            activity.loadUrlAsync(msg)
        }

        fun payWithOrder(activity:BuyUrlWebActivity,msg: String) {
            activity.payWithAlipaySdk(msg)
        }
        private fun onAlipayResult(resultStatus: String?, resultCode: String?, resultMsg: String?) {
            // Status "9000" shows the success toast and "6001" the cancel toast; any other status,
            // null included, shows the failure toast, and resultCode and resultMsg are not read.
            if (resultStatus == "9000") {
                ToastUtils.showShort("支付成功")
            } else if (resultStatus == "6001") {
                ToastUtils.showShort("支付取消")
            } else {
                ToastUtils.showShort("支付失败")
            }
        }
        /**
         * Sets a new PayWebViewClient before loading, so links on the loaded page pass through the
         * Alipay interceptor.
         */
        private fun setClientAndLoad(activity: BuyUrlWebActivity, url: String) {
            activity.binding.webView.webViewClient = PayWebViewClient(url)
            activity.binding.webView.loadUrl(url)
        }

        private fun fetchBuyUrl(activity: BuyUrlWebActivity) {
            // Appends the session token and a fixed oem value to webH5, e.g. base B and session S
            // give "B?token=S&oem=xuanfeng_openqq".
            val newUrl = AppPrefs.getInitBean().webH5 +"?token=${AppPrefs.getSession()}&oem=xuanfeng_openqq"
            if (newUrl.isNotEmpty()) {
                activity.url = newUrl;
            }
            activity.loadBuyPage()
        }
    }

    private fun loadUrlAsync(url: String) {
        LogUtils.e("ssssssssss", url)
        // JavaScript interface calls arrive off the main thread, and a WebView may only be driven
        // from the UI thread, so the work is posted there.
        ThreadUtils.runOnUiThread { setClientAndLoad(this, url) }
    }


    /**
     * Page script reaches this object as AndroidAliPay; androidPay takes a JSON payment
     * description.
     */
    inner class AliPayJsBridge {
        @JavascriptInterface
        fun androidPay(msg: String){
            val gson = Gson()
            // Malformed JSON makes Gson throw here, so none of the routing below runs.
            val resultBean: PayResultBean = gson.fromJson(msg,PayResultBean::class.java)
            LogUtils.e(resultBean.toString())
            resultBean.title = "会员支付"
            // A cate other than the three handled does nothing beyond the logging.
            when(resultBean.cate){
                "alipay"->{
                    openH5Url(this@BuyUrlWebActivity,resultBean.url)
                }
                "app"->{
                    payWithOrder(this@BuyUrlWebActivity,resultBean.url)
                }
                "wap"->{
                    // Either payType opens HtmlWebActivity with the bean, titled by the line
                    // above, and finishes this screen, so going back from the payment page skips
                    // the buy page.
                    if(resultBean.payType.equals("alipay")){
                        HtmlWebActivity.start(ActivityUtils.getTopActivity(),resultBean)
                        finish()
                    }else{
                        HtmlWebActivity.start(ActivityUtils.getTopActivity(),resultBean)
                        finish()
                    }
                }
            }
            LogUtils.e("test",resultBean.toString())
        }
    }

    /**
     * Handles every link itself. The url constructor argument is not kept.
     */
    class PayWebViewClient (url: String): WebViewClient(){
        // Non-http(s) links are swallowed; http(s) links go through the Alipay H5 interceptor first.
        @Deprecated("Deprecated in Java")
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            if (!url.startsWith("http") && !url.startsWith("https")) {
                return true
            }
            // The PayTask is built on the top activity; once the interceptor finishes a payment it
            // calls back with a result whose returnUrl openReturnUrl loads.
            val payTask = PayTask(ActivityUtils.getTopActivity())
            val interceptorCallback =
                { result: H5PayResultModel ->
                    openReturnUrl(view, result)
                }
            // A true result means Alipay took the URL as an H5 payment. Otherwise the WebView
            // loads it here, and returning true in both cases stops the default navigation from
            // running as well.
            val isIntercepted = payTask.payInterceptorWithUrl(url, true, interceptorCallback)
            if (!isIntercepted) {
                view.loadUrl(url)
            }
            return true
        }

        companion object {
            private fun openReturnUrl(view: WebView, result: H5PayResultModel) {
                val returnUrl = result.returnUrl
                if (!TextUtils.isEmpty(returnUrl)) {
                    // The result callback may come off the UI thread, so the load is posted to the
                    // top activity's UI thread; an empty or null returnUrl leaves the page as it
                    // is.
                    ActivityUtils.getTopActivity().runOnUiThread { loadReturnUrl(view, returnUrl) }
                }
            }

            private fun loadReturnUrl(view: WebView, returnUrl: String?) {
                // Reached only after the emptiness check above, so the !! does not throw.
                view.loadUrl(returnUrl!!)
            }
        }
    }

    private fun payWithAlipaySdk(orderInfo: String?) {
        // Here orderInfo is the url field of the page's JSON. The outcome is reported through
        // onAlipayResult as a toast.
        val paymentSdk = PaymentSdk.PaymentOrderBuilder(ActivityUtils.getTopActivity())
        paymentSdk.setOrderInfo(orderInfo)
        paymentSdk.setResultCallback { resultStatus, resultCode, resultMsg ->
            onAlipayResult(resultStatus, resultCode, resultMsg)
        }
        paymentSdk.setShowLoading(true)
        paymentSdk.pay()
    }

    /**
     * JavaScript is needed for the bridge. No-cache mode plus clearing history, form data and
     * cache means each visit fetches the purchase page fresh. "(MDAPP)" is appended to the user
     * agent.
     */
    private fun configureWebView() {
        val webSettings = binding.webView.settings
        webSettings.javaScriptEnabled = true
        webSettings.allowFileAccess = true
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        webSettings.domStorageEnabled = true
        webSettings.userAgentString = webSettings.userAgentString + "(MDAPP)"
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        binding.webView.settings.loadsImagesAutomatically = true
        binding.webView.clearHistory()
        binding.webView.clearFormData()
        binding.webView.clearCache(true)
        // Registered before any page loads, because an interface added later is only visible to
        // pages loaded after it.
        binding.webView.addJavascriptInterface(AliPayJsBridge(), "AndroidAliPay");
    }

    private fun loadBuyPage() {
        // The query carries the session token, so only the page address is logged.
        LogUtils.e("套餐购买连接：${url.substringBefore("?")}")
        binding.webView.loadUrl(url)
    }

    override fun initView() {
        BarUtils.addMarginTopEqualStatusBarHeight(binding.titleBar.root)
        binding.titleBar.titleText.text = "会员";
        // Back finishes the screen at once rather than stepping back through WebView history.
        binding.titleBar.backImage.setOnClickListener { view->onBackClicked(this,view) }
        configureWebView()
        binding.webView.setBackgroundColor(Color.TRANSPARENT)
        // The buy URL is built and loaded on the UI thread 1000 ms after setup.
        ThreadUtils.runOnUiThreadDelayed({   fetchBuyUrl(this) }, 1000)
    }

    override fun initData() {
    }
}
