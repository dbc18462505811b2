/*
 * Shows a centered consent popup whose body text gets tappable, recolored links over the two
 * bracketed agreement titles. onCreate wires both buttons to one listener and rebuilds the
 * layout's text through highlightLinks, which wraps each title in an AgreementLinkSpan that opens
 * the matching web page. Confirming stores consent and announces it; closing exits the app.
 */
package com.android.kotlin.ui.login.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import app.storage.AppPrefs
import com.android.kotlin.base.APP
import com.android.kotlin.logic.model.WebBean
import com.android.kotlin.ui.web.UrlWebActivity
import com.blankj.utilcode.util.ProcessUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DebouncingUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.core.CenterPopupView
import com.xn.xfjsqrj.R

/**
 * des：用户协议
 */
class AgreementDialog(context: Context) : CenterPopupView(context) {
	private lateinit var ivClose: TextView
	private lateinit var tvContent: TextView
	private lateinit var tvConfirm: TextView
	/**
	 * Filled in onCreate and read by highlightLinks; each entry is matched literally against the
	 * content.
	 */
	private val linkTags = ArrayList<String>()

	/**
	 * Keeps the dialog only to read its resources for the link color.
	 */
	class AgreementLinkSpan(private val linkText: String, private val dialog: AgreementDialog) : ClickableSpan() {
		override fun onClick(view: View) {
			// Navigation happens only when DebouncingUtils.isValid(view, 1000L) returns true. The first matching
			// word wins, and a link with neither word does nothing.
			if (DebouncingUtils.isValid(view, 1000L))
				when {
					linkText.contains("用户") -> {                    //用户协议
						UrlWebActivity.starter.start(ActivityUtils.getTopActivity(), WebBean("用户协议",
							"https://api.vendor.example/static/docs/register.html"))
					}
					linkText.contains("隐私") -> {                    //隐私政策
						UrlWebActivity.starter.start(ActivityUtils.getTopActivity(), WebBean("隐私政策",
							"https://api.vendor.example/static/docs/privacy.html"))
					}
				}

		}

		// Runs after the default link styling, so only the color and the underline are replaced.
		override fun updateDrawState(ds: TextPaint) {
			super.updateDrawState(ds)
			//设置颜色
			ds.color = dialog.resources.getColor(R.color.color_2986FF)
			//去除下划线
			ds.isUnderlineText = false

		}
	}

	/**
	 * Every occurrence of every tag gets its own span: in "阅读《用户协议》" the tag starts at index 2 and
	 * covers indices 2 to 8, six characters. Empty content yields an empty result with no spans.
	 */
	private fun highlightLinks(content: String, tags: List<String>): CharSequence {
		if (TextUtils.isEmpty(content)) {
			return ""
		}
		val spannableString = SpannableStringBuilder(content)
		for (item in tags) {
			for (i in 0 until content.length) {
				if (content.startsWith(item, i)) {
					spannableString.setSpan(AgreementLinkSpan(item, this), i, i + item.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
				}
			}
		}
		return spannableString
	}

	@SuppressLint("NonConstantResourceId")
	private val clickListener = OnClickListener { v ->
		when (v.id) {
			R.id.iv_close -> {
				AppUtils.exitApp()
				dismiss()
			}
			R.id.tv_dialog_confirm -> {
				// Consent is saved before the "agreement" event is posted, so a receiver that
				// reads AppPrefs already sees true; APP.init runs only in the main process.
				AppPrefs.setAppAgreement(true)
				if (ProcessUtils.isMainProcess() == true) {
					APP.init()
				}
				LiveEventBus.get<Boolean>("agreement")
					.post(true)
				dismiss()
			}
		}
	}

	override fun onCreate() {
		super.onCreate()
		ivClose = findViewById(R.id.iv_close)
		tvContent = findViewById(R.id.tv_dialog_con)
		tvConfirm = findViewById(R.id.tv_dialog_confirm)
		ivClose.setOnClickListener(clickListener)
		tvConfirm.setOnClickListener(clickListener)
		linkTags.add("《用户协议》")
		linkTags.add("《隐私政策》")
		// The layout's text is replaced by its spanned copy, and without LinkMovementMethod the
		// spans would not react to taps.
		tvContent.text = highlightLinks(tvContent.text.toString(), linkTags)
		tvContent.movementMethod = LinkMovementMethod.getInstance()

	}

	override fun getImplLayoutId(): Int {
		return R.layout.dialog_agreement
	}


}
