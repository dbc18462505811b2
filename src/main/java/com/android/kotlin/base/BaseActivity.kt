package com.android.kotlin.base

import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.android.kotlin.ui.base.dialog.LoadDialog
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import util.launchInActivity

/**
 * Sets the layout through data binding, then calls initView and initData. While alive it follows
 * APP.eventViewModel: only the top screen shows the loading dialog and the toasts, so each event
 * is shown once, and every screen dismisses its own dialog.
 */
abstract class BaseActivity<B : ViewDataBinding>(private val layoutId: Int) : AppCompatActivity() {

    lateinit var binding: B

    private var loadDialog: LoadDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, layoutId)
        observeEvents()
        initView()
        initData()
    }

    abstract fun initView()

    abstract fun initData()

    private fun observeEvents() {
        launchInActivity {
            APP.eventViewModel.loadingFlow.collect {
                if (!it.isShow) hideDialog() else if (isTop()) showDialog(it.message)
            }
        }
        launchInActivity {
            APP.eventViewModel.toastFlow.collect {
                if (it != null && isTop()) ToastUtils.showShort(it)
            }
        }
    }

    private fun isTop() = ActivityUtils.getTopActivity() === this

    fun showDialog(message: String = "加载中...") {
        hideDialog()
        loadDialog = LoadDialog(this).setContent(message).also { it.show() }
    }

    fun hideDialog() {
        loadDialog?.dismiss()
        loadDialog = null
    }

    /** Goes back in the page's history, or closes the screen on its first page. */
    fun setWebBack(webView: WebView) {
        if (webView.canGoBack()) webView.goBack() else finish()
    }

    override fun onDestroy() {
        hideDialog()
        super.onDestroy()
    }
}
