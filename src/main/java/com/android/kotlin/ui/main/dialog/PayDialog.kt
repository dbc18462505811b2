/*
 * Bottom sheet confirming the purchase of one PackageBean. It shows the package name and price and
 * lets the user pick WeChat ("1") or Alipay ("2") from the methods the init data allows. It closes
 * with pay telling whether the user confirmed. The caller reads payType and pay after dismissal;
 * both are set only by this popup.
 */
package com.android.kotlin.ui.main.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.storage.AppPrefs
import com.android.kotlin.logic.model.PackageBean
import com.blankj.utilcode.util.ObjectUtils
import com.lxj.xpopup.core.BottomPopupView
import com.xn.xfjsqrj.R

class PayDialog(context: Context, private val item: PackageBean) : BottomPopupView(context) {

    private lateinit var tvName: TextView
    private lateinit var tvMoney: TextView
    private lateinit var tvTips: TextView
    private lateinit var tvGoPay: TextView
    private lateinit var rlAli: RelativeLayout
    private lateinit var rlWechat: RelativeLayout
    private lateinit var ivWechat: ImageView
    private lateinit var ivAli: ImageView
    private lateinit var ivClose: ImageView
    /**
     * Stays empty if pay_type is none of "1", "2" or "3" and no row is tapped.
     */
    var payType: String = ""
        private set  // 支付类型： 1 微信； 2支付宝
    /**
     * Only the go-pay button sets this to true; the close icon sets it to false.
     */
    var pay = false
        private set  // 确认支付

    // 选择微信支付
    private fun selectWechat(view: View) {
        // payType and the two icons change together, so the highlight always matches the value
        // returned.
        payType = "1"
        ivWechat.isSelected = true
        ivAli.isSelected = false
    }

    // 选择支付宝支付
    private fun selectAli(view: View) {
        payType = "2"
        ivAli.isSelected = true
        ivWechat.isSelected = false
    }

    // 取消支付
    private fun cancelPay(view: View) {
        pay = false
        dismiss()
    }

    // 确认支付
    private fun confirmPay(view: View) {
        pay = true
        dismiss()
    }

    override fun onCreate() {
        super.onCreate()

        // 初始化控件
        tvName = findViewById(R.id.tv_name)
        tvMoney = findViewById(R.id.tv_money)
        tvTips = findViewById(R.id.tv_tips)
        tvGoPay = findViewById(R.id.tv_go_pay)
        rlAli = findViewById(R.id.rl_ali)
        rlWechat = findViewById(R.id.rl_wechat)
        ivWechat = findViewById(R.id.iv_wechat)
        ivAli = findViewById(R.id.iv_ali)
        ivClose = findViewById(R.id.iv_close)

        // 设置套餐信息
        tvName.text = item.name
        // The price is shown as its plain toString(), with no currency or rounding applied here.
        tvMoney.text = item.price.toString()

        // 审核提示
        if (ObjectUtils.isNotEmpty(AppPrefs.getInitBean().review)) {
            tvTips.text = AppPrefs.getInitBean().review
        } else {
            // INVISIBLE keeps the tip's space in the layout, unlike GONE.
            tvTips.visibility = View.INVISIBLE
        }

        // 支付方式配置
        when (AppPrefs.getInitBean().pay_type) {
            "1" -> {  // 仅微信支付
                // Single-method configs hide the other row entirely and preselect the only option,
                // so a confirm in this case carries that type.
                payType = "1"
                rlWechat.visibility = View.VISIBLE
                rlAli.visibility = View.GONE
                ivWechat.isSelected = true
                ivAli.isSelected = false
            }
            "2" -> { // 仅支付宝支付
                payType = "2"
                rlWechat.visibility = View.GONE
                rlAli.visibility = View.VISIBLE
                ivAli.isSelected = true
                ivWechat.isSelected = false
            }
            "3" -> { // 微信支付宝都支持
                // When both methods are offered, Alipay is preselected, so payType is "2" until
                // the user taps WeChat.
                payType = "2"
                rlWechat.visibility = View.VISIBLE
                rlAli.visibility = View.VISIBLE
                ivAli.isSelected = true
                ivWechat.isSelected = false
            }
        }

        // 设置点击事件
        rlWechat.setOnClickListener { selectWechat(it) }
        rlAli.setOnClickListener { selectAli(it) }
        ivClose.setOnClickListener { cancelPay(it) }
        tvGoPay.setOnClickListener { confirmPay(it) }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_pay
    }
}
