/*
 * Dialog fragment form of the consent prompt, using the same dialog_agreement layout as
 * AgreementDialog but reaching views through DialogAgreementBinding. initView attaches one shared
 * click listener to both buttons and rebuilds contentText with AgreementSpan links over the two
 * bracketed titles. Tapping a link opens the matching web page from the activity given to the
 * constructor. Confirming saves consent, initializes APP in the main process, posts true on
 * "agreement" and dismisses. Closing exits the app.
 */
package com.android.kotlin.ui.login.dialog

import android.annotation.SuppressLint
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.binding.DialogAgreementBinding
import app.storage.AppPrefs
import com.android.kotlin.base.APP
import com.android.kotlin.base.BaseDialogFragment
import com.android.kotlin.logic.model.WebBean
import com.android.kotlin.ui.web.UrlWebActivity
import com.blankj.utilcode.util.ProcessUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DebouncingUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.xn.xfjsqrj.R

class AgreementFragment(private val activity: FragmentActivity)
    : BaseDialogFragment<DialogAgreementBinding>() {
    /**
     * Filled in initView and passed to highlightLinks; entries are matched as exact substrings.
     */
    private val linkTags = ArrayList<String>()

    // 自定义可点击的 Span
    class AgreementSpan(private val linkText: String, private val fragment: AgreementFragment) : ClickableSpan() {
        override fun onClick(view: View) {
            // Links open only when DebouncingUtils.isValid(view, 1000L) returns true. The first matching word wins.
            if (DebouncingUtils.isValid(view, 1000L))
                when {
                    linkText.contains("用户") -> {                    //用户协议
                        UrlWebActivity.starter.start(fragment.activity,
                            WebBean("用户协议",
                                    "https://api.vendor.example/static/docs/register.html"))
                    }
                    linkText.contains("隐私") -> {                    //隐私政策
                        UrlWebActivity.starter.start(fragment.activity,
                            WebBean("隐私政策",
                                    "https://api.vendor.example/static/docs/privacy.html"))
                    }
                }
        }

        // Keeps the default link styling except for a custom color and no underline.
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            //设置颜色
            ds.color = fragment.resources.getColor(R.color.color_2986FF)
            //去除下划线
            ds.isUnderlineText = false

        }
    }


    /**
     * Scans each index for each tag, so repeated titles are all linked: "《隐私政策》" found at index 5
     * gets a span from 5 to 11. Empty content returns an empty string.
     */
    private fun highlightLinks(content: String, tags: List<String>): CharSequence {
        if (TextUtils.isEmpty(content)) {
            return ""
        }
        val spannableString = SpannableStringBuilder(content)
        for (item in tags) {
            for (i in 0 until content.length) {
                if (content.startsWith(item, i)) {
                    spannableString.setSpan(AgreementSpan(item, this), i, i + item.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                }
            }
        }
        return spannableString
    }

    @SuppressLint("NonConstantResourceId")
    private val clickListener = View.OnClickListener { v ->
        when (v.id) {
            // The app exit is requested before the dismissal.
            R.id.iv_close -> {
                AppUtils.exitApp()
                // dismissAllowingStateLoss lets the dismissal go ahead even after the activity's
                // state has been saved.
                dismissAllowingStateLoss()
            }
            R.id.tv_dialog_confirm -> {
                // The preference is written before the event is posted, so an observer reading it
                // sees true.
                AppPrefs.setAppAgreement(true)
                if (ProcessUtils.isMainProcess() == true) {
                    APP.init()
                }
                LiveEventBus.get<Boolean>("agreement")
                    .post(true)
                dismissAllowingStateLoss()
            }
        }
    }


    override fun initView() {
        binding.closeText.setOnClickListener(clickListener)
        binding.confirmText.setOnClickListener(clickListener)

        linkTags.add("《用户协议》")
        linkTags.add("《隐私政策》")
        // Text set in the layout becomes the input, and LinkMovementMethod is what makes the spans
        // receive clicks.
        binding.contentText.text = highlightLinks(binding.contentText.text.toString(), linkTags)
        binding.contentText.movementMethod = LinkMovementMethod.getInstance()

    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_agreement
    }

}
