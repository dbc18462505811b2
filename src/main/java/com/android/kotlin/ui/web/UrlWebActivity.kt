/*
 * Shows web content described by a WebBean that start() puts in the intent under GoCode.BEAN, with
 * the bean's title in the bar. initView reads the bean, installs the client and settings, then
 * loads the bean's content as a URL. The client loads http and https links in place, hands every
 * other scheme to the system and cancels any page with an SSL error. After each page finishes, a
 * meaningful page title becomes the activity title. The back icon calls setWebBack with the
 * WebView.
 */
package com.android.kotlin.ui.web

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import app.binding.ActivityWebBinding
import com.android.kotlin.base.BaseActivity
import com.android.kotlin.logic.common.GoCode
import com.android.kotlin.logic.model.WebBean
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ObjectUtils
import com.gyf.immersionbar.ImmersionBar
import com.xn.xfjsqrj.R

class UrlWebActivity : BaseActivity<ActivityWebBinding>(R.layout.activity_web) {
    /**
     * Set once in initView from the intent extra.
     */
    private var webBean : WebBean?= null

    companion object starter {
        fun start(activity: Activity, web: WebBean) {
            val intent = Intent(activity, UrlWebActivity::class.java)
            intent.putExtra(GoCode.BEAN, web)
            activity.startActivity(intent)
        }

        @SuppressLint("NonConstantResourceId")
        private fun onBackClicked(activity: UrlWebActivity, view: View) {
            when (view.id) {
                // Only the view with id iv_title_back is acted on.
                R.id.iv_title_back -> {
                    activity.setWebBack(activity.binding.webView)
                }
            }
        }
    }

    @SuppressLint("NonConstantResourceId")
    private val backClickListener: View.OnClickListener = View.OnClickListener { view ->
        onBackClicked(
            this@UrlWebActivity,
            view
        )
    }

    private fun configureWebView() {
        binding.webView.webViewClient = object : WebViewClient() {
            // http(s) links load in place; any other scheme is handed to the system.
            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(
                view: WebView,
                url: String
            ): Boolean {
                var handled = false
                try {
                    // A link such as "tel:123" goes to the system as ACTION_VIEW; if nothing takes
                    // it, the exception below is caught.
                    if (!url.startsWith("http:") && !url.startsWith("https:")) {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        this@UrlWebActivity.startActivity(intent)
                    } else {
                        view.loadUrl(url)
                    }
                    // True on every path, so the WebView never navigates on its own.
                    handled = true
                } catch (e: java.lang.Exception) {
                    // No app takes the scheme: the page stays where it is.
                    handled = true
                }
                return handled
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                // Skips empty titles and the literal "Title".
                if (ObjectUtils.isNotEmpty(view.title) && view.title != "Title") {
                    this@UrlWebActivity.setTitle(view.title)
                }
            }

            override fun onReceivedSslError(
                view: WebView,
                handler: SslErrorHandler,
                error: SslError
            ) {
                // Any certificate error cancels the load and does not offer to proceed.
                handler.cancel()
            }

        }
        val settings: WebSettings = binding.webView.getSettings()
        settings.javaScriptEnabled = true
        settings.allowFileAccess = true
        settings.useWideViewPort = true
        settings.domStorageEnabled = true
        settings.loadWithOverviewMode = true
        settings.blockNetworkImage = false
        settings.useWideViewPort = true
        settings.builtInZoomControls = true
        settings.displayZoomControls = false
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        settings.userAgentString = settings.userAgentString + "(MDAPP)"
        binding.webView.settings.loadsImagesAutomatically = true
    }

    override fun initView() {
        // Throws if the extra is missing, so start() must be the way in.
        webBean =  intent.getSerializableExtra(GoCode.BEAN) as WebBean
        BarUtils.addMarginTopEqualStatusBarHeight(binding.titleBar.root)
        ImmersionBar.with(this).statusBarColor(R.color.white).init()
        binding.titleBar.titleText.text = webBean!!.title
        binding.titleBar.backImage.setOnClickListener(backClickListener)
        configureWebView()
        val content = webBean!!.content
        // A null content leaves the WebView blank; otherwise the string is loaded as a URL.
        if (content != null){
            binding.webView.loadUrl(content)
        }
    }

    override fun initData() {

    }
}
