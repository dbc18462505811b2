/*
 * Runs the email login screen. It lays out against an 812 dp design height and turns the agreement
 * names in the consent text into clickable links that open in-app web pages. It also lets the user
 * pick an area from a bubble popup and toggles a consent checkbox. The next button moves on to
 * code sending only when an email is entered and the checkbox is selected. One click listener,
 * debounced per view, routes the taps by view id.
 */
package com.android.kotlin.ui.login.activity

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import app.binding.ActivityLoginBinding
import com.android.kotlin.base.BaseActivity
import com.android.kotlin.logic.model.WebBean
import com.android.kotlin.ui.login.dialog.CustomBubbleAttachPopup
import com.android.kotlin.ui.web.UrlWebActivity
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.DebouncingUtils
import com.lxj.xpopup.core.BasePopupView
import com.xn.xfjsqrj.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.XPopupCallback
import me.jessyan.autosize.internal.CustomAdapt

class LoginActivity :
    BaseActivity<ActivityLoginBinding>(R.layout.activity_login), CustomAdapt {
    /**
     * Returning false makes AutoSize scale by screen height, measured against the size from
     * getSizeInDp.
     */
    override fun isBaseOnWidth(): Boolean = false

    override fun getSizeInDp(): Float = 812f

    /**
     * Gets new entries on each initAgreementText call, and initView makes that call once.
     */
    private var highlightTags = ArrayList<String>()
    /**
     * Toggled together with cbLoginImg.isSelected; rl_next reads the view state rather than this
     * flag, so the two must stay in step.
     */
    private var agreed = false
    private fun initAgreementText() {
        highlightTags.add("《用户协议》")
        highlightTags.add("《隐私政策》")
        binding.tvAgreement.text = highlightText(binding.tvAgreement.text.toString(), highlightTags)
        // Without LinkMovementMethod, the TextView would not pass taps on to the ClickableSpans.
        binding.tvAgreement.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun initView() {
        binding.rlNext.setOnClickListener(clickListener)
        binding.cbLoginImg.setOnClickListener(clickListener)
        binding.tvArea.setOnClickListener(clickListener)

        initAgreementText()
    }

    override fun initData() {

    }

    /**
     * 将协议名称设为可点击的高亮文字
     * @param tags 需要高亮的语句
     */
    private fun highlightText(content: String, tags: List<String>): CharSequence {
        // Empty text returns an empty string with no spans.
        if (TextUtils.isEmpty(content)) return ""
        val ssb = SpannableStringBuilder(content)
        tags.forEach {
            // Each tag is tried at every index, so every occurrence gets its own span; for
            // example, in 同意《用户协议》 the tag starts at 2 and the span covers [2, 8).
            for (i in 0 until content.length) {
                if (content.regionMatches(i, it, 0, it.length)) {
                    ssb.setSpan(AgreementSpan(it, this), i, i + it.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                }
            }
        }
        return ssb
    }

    /**
     * A link span bound to one tag. It opens the user agreement or the privacy page depending on
     * which keyword the tag contains, and draws in color_2986FF with no underline.
     */
    class AgreementSpan(private val tag: String, private val activity: LoginActivity) :
        ClickableSpan() {
        override fun onClick(widget: View) {
            // A second tap on the same view within 1000 ms is ignored.
            if(!DebouncingUtils.isValid(widget, 1000)){return}

            if (tag.contains("用户")) {
                UrlWebActivity.starter.start(
                    activity,
                    WebBean(
                        "用户协议",
                        "https://api.app.example/static/docs/register.html"
                    )
                )
            } else if (tag.contains("隐私")) {
                UrlWebActivity.starter.start(
                    activity,
                    WebBean(
                        "隐私政策",
                        "https://api.app.example/static/docs/privacy.html"
                    )
                )
            }
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = activity.resources.getColor(R.color.color_2986FF)
            ds.isUnderlineText = false
        }
    }

    private val clickListener = View.OnClickListener { v ->
        if(!DebouncingUtils.isValid(v, 1000)){return@OnClickListener}

        when(v.id){
            R.id.tv_area->{
                // The bubble is anchored to tvArea with no shadow background, and touch-through
                // lets taps outside it still reach the screen.
                val popupBuilder = XPopup.Builder(this).hasShadowBg(false)
                    .isViewMode(true)
                    .atView(binding.tvArea)
                    .isTouchThrough(true)

                val bubblePopup = CustomBubbleAttachPopup(this)
                popupBuilder.setPopupCallback(object :XPopupCallback{
                    override fun onShow(popupView: BasePopupView) {

                    }

                    override fun onDismiss(popupView: BasePopupView) {
                        // The chosen area is read from the popup only after it closes, so the
                        // label updates once per pick.
                        binding.tvArea.setText(bubblePopup.getArea())
                    }

                })
                    .asCustom(bubblePopup)
                    .show()
            }

            R.id.rl_user->{
                UrlWebActivity.starter.start(
                    this,
                    WebBean(
                        "用户协议",
                        "https://api.app.example/static/docs/register.html"
                    )
                )
            }
            R.id.rl_yinsi->{
                UrlWebActivity.starter.start(
                    this,
                    WebBean(
                        "隐私协议",
                        "https://api.app.example/static/docs/privacy.html"
                    )
                )
            }
            R.id.cb_login_img->{
                if(agreed){
                    agreed = false
                    binding.cbLoginImg.isSelected = false
                }else{
                    agreed = true
                    binding.cbLoginImg.isSelected = true
                }
            }

            R.id.rl_next->{
                // The email is only checked for emptiness, not for format.
                if(binding.etLoginEmail.text.isEmpty()){
                    ToastUtils.showShort("请输入邮箱")
                    return@OnClickListener
                }
                if(binding.cbLoginImg.isSelected){
                    // Passes the typed email and the fixed value 86 to SendCodeActivity.
                    SendCodeActivity.start(this,binding.etLoginEmail.text.toString(),86)
                }else{
                    ToastUtils.showShort("请阅读并同意协议")
                }
            }
        }
    }
}
