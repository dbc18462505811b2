/*
 * Builds a drawer whose values come from UserStore.getUser() and AppPrefs.getInitBean(), which are
 * called again at each use. onCreate() binds the views first, then fills in the text, then
 * attaches the listeners; both later steps read lateinit fields that must already be assigned.
 * Navigation handlers start an activity through ActivityUtils and dismiss the drawer. The two copy
 * handlers leave the drawer open and only show a toast.
 */
package com.android.kotlin.ui.main.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.storage.AppPrefs
import app.storage.UserStore
import com.android.kotlin.logic.model.WebBean
import com.android.kotlin.ui.login.activity.LoginActivity
import com.android.kotlin.ui.main.activity.BindPhoneActivity
import com.android.kotlin.ui.mine.activity.CancellationActivity
import com.android.kotlin.ui.tool.activity.OrderActivity
import com.android.kotlin.ui.web.BuyUrlWebActivity
import com.android.kotlin.ui.web.UrlWebActivity
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.core.DrawerPopupView
import com.xn.xfjsqrj.R

/**
 * Side drawer with account details, support contacts and links to the order, cancellation,
 * purchase, agreement, feedback and phone-binding screens. Every displayed value is read once in
 * onCreate(), so later changes to the stored user or init data do not show until the drawer is
 * built again.
 */
class MineDialog(context: Context) : DrawerPopupView(context) {

    // 控件声明
    private lateinit var ivHead: ImageView
    private lateinit var tvName: TextView
    private lateinit var tvId: TextView
    private lateinit var tvTime: TextView
    private lateinit var tvFuwuTime: TextView
    private lateinit var tvKfEmail: TextView
    private lateinit var tvKfQq: TextView
    private lateinit var rlFankui: RelativeLayout
    private lateinit var rlYinsi: RelativeLayout
    private lateinit var rlUser: RelativeLayout
    private lateinit var rlZhuxiao: RelativeLayout
    private lateinit var rlOrder: RelativeLayout
    private lateinit var rlVip: RelativeLayout
    private lateinit var rlFeedback: RelativeLayout
    private lateinit var rlBind: RelativeLayout
    private lateinit var tvCopyEmail: TextView
    private lateinit var tvCopyKefu: TextView
    private lateinit var tvLogout: TextView

    // 打开订单页面
    private fun openOrder(view: View) {
        ActivityUtils.startActivity(OrderActivity::class.java)
        dismiss() // 关闭弹窗
    }

    // 打开注销页面
    private fun openCancellation(view: View) {
        ActivityUtils.startActivity(CancellationActivity::class.java)
        dismiss()
    }

    // 打开购买链接
    private fun openBuyUrl(view: View) {
        ActivityUtils.startActivity(BuyUrlWebActivity::class.java)
        dismiss()
    }

    // 打开用户协议
    private fun openUserAgreement(view: View) {
        // UrlWebActivity is started against whatever activity is on top at click time, with a
        // WebBean holding a title and a fixed address.
        UrlWebActivity.starter.start(ActivityUtils.getTopActivity(), WebBean("用户协议", "https://api.example/static/docs/register.html"))
        dismiss()
    }

    // 打开隐私协议
    private fun openPrivacy(view: View) {
        UrlWebActivity.starter.start(ActivityUtils.getTopActivity(), WebBean("隐私协议", "https://api.example/static/docs/privacy.html"))
        dismiss()
    }

    // 打开反馈页面
    private fun openFeedback(view: View) {
        // The address is the user's feedback URL plus "&token=" and the current session. For
        // example, feedback "…/fb?u=7" and session "abc" give "…/fb?u=7&token=abc". The & joiner
        // only forms a valid query when the stored URL already contains one.
        UrlWebActivity.starter.start(ActivityUtils.getTopActivity(), WebBean("反馈", UserStore.getUser().feedback + "&token=" + AppPrefs.getSession()))
        dismiss()
    }

    // 复制邮箱
    private fun copyEmail(view: View) {
        // Unlike the navigation handlers, copying does not dismiss the drawer.
        ClipboardUtils.copyText(AppPrefs.getInitBean().kefu_email)
        ToastUtils.showShort("复制成功")
    }

    // 复制客服QQ
    private fun copyKefu(view: View) {
        ClipboardUtils.copyText(AppPrefs.getInitBean().kefu)
        ToastUtils.showShort("复制成功")
    }

    private fun logout(view: View) {
        // The drawer is dismissed first. The stored session is then cleared so the login screen
        // starts signed out. Finally the existing activities are finished so back navigation
        // cannot return to the signed-in screens.
        dismiss()
        AppPrefs.clearSession()
        ActivityUtils.startActivity(LoginActivity::class.java)
        ActivityUtils.finishAllActivities()
    }

    // 打开绑定手机页面
    private fun openBindPhone(view: View) {
        // Here the drawer is dismissed before the activity starts, which is the reverse of the
        // other navigation handlers.
        dismiss()
        ActivityUtils.startActivity(BindPhoneActivity::class.java)
    }

    override fun onCreate() {
        super.onCreate()

        // 初始化控件引用
        ivHead = findViewById(R.id.iv_head)
        tvName = findViewById(R.id.tv_name)
        tvId = findViewById(R.id.tv_id)
        tvTime = findViewById(R.id.tv_time)
        tvFuwuTime = findViewById(R.id.tv_fuwu_time)
        tvKfEmail = findViewById(R.id.tv_kf_email)
        tvKfQq = findViewById(R.id.tv_kf_qq)
        rlFankui = findViewById(R.id.rl_fankui)
        rlYinsi = findViewById(R.id.rl_yinsi)
        rlUser = findViewById(R.id.rl_user)
        rlZhuxiao = findViewById(R.id.rl_zhuxiao)
        rlOrder = findViewById(R.id.rl_order)
        rlFeedback = findViewById(R.id.rl_fankui)
        tvCopyEmail = findViewById(R.id.tv_copy_email)
        tvCopyKefu = findViewById(R.id.tv_copy_kefu)
        tvLogout = findViewById(R.id.tv_logout)
        rlVip = findViewById(R.id.rl_vip)
        rlBind = findViewById(R.id.rl_bind)

        // 设置客服信息
        tvKfEmail.text = AppPrefs.getInitBean().kefu_email
        tvKfQq.text = AppPrefs.getInitBean().kefu
        tvFuwuTime.text = "服务时间 " + AppPrefs.getInitBean().kefu_work

        // 设置用户信息
        tvName.text = UserStore.getUser().id.toString()
        tvId.text = UserStore.getUser().phone

        // 设置VIP信息
        if (UserStore.getUser().vip == 1) {
            tvTime.visibility = View.VISIBLE
            tvTime.text = "有效期至 " + UserStore.getUser().expire_date
        } else {
            tvTime.visibility = View.GONE
        }

        // 设置点击事件
        rlOrder.setOnClickListener { openOrder(it) }
        rlZhuxiao.setOnClickListener { openCancellation(it) }
        rlVip.setOnClickListener { openBuyUrl(it) }
        rlUser.setOnClickListener { openUserAgreement(it) }
        rlYinsi.setOnClickListener { openPrivacy(it) }
        rlFeedback.setOnClickListener { openFeedback(it) }
        tvCopyEmail.setOnClickListener { copyEmail(it) }
        tvCopyKefu.setOnClickListener { copyKefu(it) }
        tvLogout.setOnClickListener { logout(it) }
        rlBind.setOnClickListener { openBindPhone(it) }
    }

    /**
     * onShow and onDismiss add nothing beyond the base behaviour.
     */
    override fun onShow() {
        super.onShow()
    }

    override fun onDismiss() {
        super.onDismiss()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_mine
    }
}
