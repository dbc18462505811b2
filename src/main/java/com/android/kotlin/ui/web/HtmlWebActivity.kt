package com.android.kotlin.ui.web

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Build
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import app.binding.ActivityWebBinding
import com.android.kotlin.base.BaseActivity
import com.android.kotlin.logic.common.GoCode
import com.android.kotlin.logic.model.PayResultBean
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ObjectUtils
import com.gyf.immersionbar.ImmersionBar
import com.xn.xfjsqrj.R
import java.util.HashMap

class HtmlWebActivity : BaseActivity<ActivityWebBinding>(R.layout.activity_web) {
    /**
     * Set once in initView and read by the title, the first load and every link the client
     * handles.
     */
    private var payResult : PayResultBean?= null

    companion object {
        /**
         * A null bean reaches initView as a missing extra, where the cast throws, so callers must
         * pass one.
         */
        fun start(activity: Activity, web: PayResultBean?) {
            val intent = Intent(activity, HtmlWebActivity::class.java)
            intent.putExtra(GoCode.BEAN, web)
            activity.startActivity(intent)
        }

        @SuppressLint("NonConstantResourceId")
        private fun onBackClicked(activity: HtmlWebActivity, view: View) {
            // Only the view with id iv_title_back finishes the screen; clicks from any other view
            // are ignored.
            when (view.id) {
                R.id.iv_title_back -> {
                    activity.finish()
                }
            }
        }
    }

    @SuppressLint("NonConstantResourceId")
    private val backClickListener: View.OnClickListener = View.OnClickListener { view ->
        onBackClicked(
            this@HtmlWebActivity,
            view
        )
    }

    private fun configureWebView() {
        val webSettings = binding.webView.settings
        webSettings.javaScriptEnabled = true
        webSettings.allowFileAccess = true
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        webSettings.domStorageEnabled = true
        webSettings.userAgentString = webSettings.userAgentString + "(MDAPP)"
        binding.webView.settings.loadsImagesAutomatically = true
        // Compatibility mode lets an HTTPS payment page pull in some HTTP resources instead of
        // having them all blocked.
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        binding.webView.settings.loadsImagesAutomatically = true
    }


    fun isAlipayInstalled(context: Context): Boolean {
        // Alipay counts as installed when some activity resolves this scheme URI.
        val uri = Uri.parse("alipays://platformapi/startApp")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        val componentName = intent.resolveActivity(context.packageManager)
        return componentName != null
    }
    /**
     * Walks the whole installed package list and returns true on the first package named
     * com.tencent.mm.
     */
    fun isWeChatInstalled(context: Context): Boolean {
        val packageManager = context.packageManager
        val installedPackages: List<PackageInfo> = packageManager.getInstalledPackages(0)
        for (i in installedPackages.indices) {
            val packageName = installedPackages[i].packageName
            if (packageName == "com.tencent.mm") {
                return true
            }
        }
        return false
    }

    override fun initView() {
        // Throws if the extra is missing; the !! uses below rely on this being non-null.
        payResult =  intent.getSerializableExtra(GoCode.BEAN) as PayResultBean
        BarUtils.addMarginTopEqualStatusBarHeight(binding.titleBar.root)
        ImmersionBar.with(this).statusBarColor(R.color.white).init()
        binding.titleBar.titleText.text = payResult!!.title
        binding.titleBar.backImage.setOnClickListener(backClickListener)
        configureWebView()
        // The bean's url must be non-null, or !! throws before the client is set.
        binding.webView.loadUrl(payResult!!.url!!)
        binding.webView.webViewClient = object : WebViewClient(){
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            override fun shouldInterceptRequest(
                view: WebView,
                request: WebResourceRequest
            ): WebResourceResponse? {
                request.url.toString()
                request.requestHeaders
                // Every request gets the default handling; the two reads above do not change it.
                return super.shouldInterceptRequest(view, request)
            }
            // Payment schemes go to the Alipay or WeChat app; other links load here, with the Referer when one is set.
            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // Whether or not Alipay launches, this branch ends at the super call below, whose
                // default false lets the WebView carry on with the URL.
                if (url.contains("alipays://platformapi")) {
                    if (isAlipayInstalled(this@HtmlWebActivity)) {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        startActivity(intent)
                    }
                } else if (url.contains("weixin://wap/pay?")) {
                    // When WeChat is installed the link opens there and true stops the WebView;
                    // otherwise a toast asks for WeChat and false lets the WebView continue.
                    if (isWeChatInstalled(this@HtmlWebActivity)) {
                        startActivity(Intent(Intent(Intent.ACTION_VIEW, Uri.parse(url))))
                        return true
                    } else {
                        ToastUtils.showShort("请安装微信客户端")
                        return false
                    }
                }else if (ObjectUtils.isNotEmpty(getPayResult(this@HtmlWebActivity)!!.refer)) {
                    val extraHeaders: MutableMap<String, String> =HashMap()
                    extraHeaders["Referer"] = getPayResult(this@HtmlWebActivity)!!.refer
                    view.loadUrl(url, extraHeaders)
                    return true
                } else {
                    view.loadUrl(url)
                }
                return super.shouldOverrideUrlLoading(view, url)
            }
        }
    }

    private fun getPayResult(htmlWebActivity: HtmlWebActivity): PayResultBean? {
        return htmlWebActivity.payResult
    }

    override fun initData() {

    }
}
