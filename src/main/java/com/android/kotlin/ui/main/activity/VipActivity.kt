/*
 * Shows a list of purchasable packages, lets the user pick one, opens a PayDialog, and turns the
 * choice into an order and then a payment. Four UserViewModel streams are handled by the collector
 * classes, which read and write this activity's internal fields packages, selectedPackage,
 * payType, packageAdapter and payUtils. Paying needs selectedPackage, set either by the package
 * default or by a tap. payType is stored when the dialog is dismissed, before viewModel.order
 * runs, so the OrderFlowCollector can pick the channel. Payment outcomes come back through the
 * PayCallback methods onPaySuccess and onPayFailed.
 */
package com.android.kotlin.ui.main.activity

import android.view.View
import androidx.lifecycle.ViewModelLazy
import app.binding.ActivityVipBinding
import app.util.PayCallback
import app.util.PaymentHelper
import util.launchInActivity
import com.android.kotlin.base.BaseActivity
import com.android.kotlin.logic.model.PackageBean
import com.android.kotlin.ui.main.adapter.PackageAdapter
import com.android.kotlin.ui.main.dialog.PayDialog
import com.android.kotlin.viewmodel.UserViewModel
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.DebouncingUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ObjectUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.core.BasePopupView
import com.xn.xfjsqrj.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.XPopupCallback
import me.jessyan.autosize.internal.CustomAdapt

class VipActivity : BaseActivity<ActivityVipBinding>(R.layout.activity_vip), OnItemClickListener,
    CustomAdapt, PayCallback {

   /**
    * ViewModelLazy builds UserViewModel on first read from the two providers and then caches it;
    * reading it before the activity is attached to its application fails because viewModelStore is
    * not available yet.
    */
   internal val viewModel by ViewModelLazy(UserViewModel::class, ViewModelStoreProvider(this), ViewModelFactoryProvider(this))
    internal var packages = mutableListOf<PackageBean>()
    internal lateinit var payUtils: PaymentHelper
    /**
     * Null until a default package arrives or an item is tapped; the pay button refuses to open
     * the dialog while it is null.
     */
    internal var selectedPackage:PackageBean? = null
    /**
     * Holds the channel chosen in the pay dialog; OrderFlowCollector compares it with "1" and "2".
     */
    internal var payType=""


    override fun initView() {
            BarUtils.addMarginTopEqualStatusBarHeight(binding.statusBar)
            binding.rvPackage.itemAnimator?.changeDuration = 0L
            // With the animator removed, the notifyDataSetChanged in onItemClick redraws rows
            // without a change animation.
            binding.rvPackage.itemAnimator=null
            binding.rvPackage.adapter =packageAdapter
            // registerWxApp runs once here, before WechatPayFlowCollector can call wxPay;
            // VipActivity also implements PayCallback, whose methods are at the end of the class.
            payUtils= PaymentHelper(this, this).also { it.registerWxApp() }
            binding.tvGoPay.setOnClickListener(onClickListener)
            binding.ivBack.setOnClickListener { onBackClick(it) }

    }
    /**
     * Starts one collector per view-model stream, each in its own launchInActivity block, then
     * asks for packages, so no result comes before its collector.
     */
    override fun initData() {


        launchInActivity {
            // All four collectors pass showLoading false, so loadingMessage is never shown and
            // only errors surface, as toasts.
            viewModel.orderViewModel.collect(
                OrderFlowCollector(
                    showLoading = false,
                    loadingMessage = "加载中...",
                    showErrorToast = true,
                    activity = this@VipActivity
                )
            )

        }
        launchInActivity {
            viewModel.packageViewModel.collect(
                PackageFlowCollector(
                    showLoading = false,
                    loadingMessage = "加载中...",
                    showErrorToast = true,
                    activity = this@VipActivity
                )
            )

        }
        launchInActivity {
            viewModel.ailPayViewModel.collect(
                AliPayFlowCollector(
                    showLoading = false,
                    loadingMessage = "加载中...",
                    showErrorToast = true,
                    activity = this@VipActivity
                )
            )

        }
        launchInActivity {
            viewModel.wechatPayViewModel.collect(
                WechatPayFlowCollector(
                    showLoading = false,
                    loadingMessage = "加载中...",
                    showErrorToast = true,
                    activity = this@VipActivity
                )
            )

        }
        viewModel.getPackage()





    }

    /**
     * Wraps the same packages list that the collectors fill, and is first created when initView
     * assigns it to the RecyclerView.
     */
    internal val packageAdapter:PackageAdapter by lazy {
        PackageAdapter(packages).apply {
            animationEnable = false
            setOnItemClickListener(this@VipActivity)
        }

    }


    //item点击事件
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Clearing every flag before setting one keeps a single selection. For example, with item
        // 0 selected and a tap on position 2, item 0 becomes false, item 2 true, and
        // selectedPackage becomes packages[2].
        for (pacckage in packages) {
            pacckage.isSel=false
        }
        packages[position].isSel=true
        selectedPackage=packages[position]
        // The whole list is redrawn because any row may have just lost its selection.
        packageAdapter.notifyDataSetChanged()

    }

    private val onClickListener: View.OnClickListener = object : View.OnClickListener {
        override fun onClick(view: View) {
            // A second tap on the same view within 1000 ms is ignored, which stops duplicate
            // dialogs and orders.
            if (!DebouncingUtils.isValid(view, 1000L)) return
            when (view.id) {
                R.id.tv_go_pay -> {
                    // ObjectUtils.isEmpty is true for null, so with no package chosen the user
                    // gets a toast and no dialog.
                    if (ObjectUtils.isEmpty(selectedPackage)){
                        ToastUtils.showShort("请先选择套餐")
                        return
                    }
                    val payDialog = PayDialog(this@VipActivity, selectedPackage!!)
                    val xPopup = XPopup.Builder(this@VipActivity).isDestroyOnDismiss(true)
                        .setPopupCallback(object :XPopupCallback{
                            override fun onDismiss(popupView: BasePopupView) {

                                // onDismiss runs however the dialog closes, so payType is copied
                                // on every close, but an order is placed only when the dialog set
                                // pay.
                                val pay = payDialog.pay
                                payType = payDialog.payType
                                if (pay) {
                                    viewModel.order(selectedPackage!!.id.toString())
                                }

                            }
                            override fun onShow(popupView: BasePopupView) {

                            }

                        })

                    // isDestroyOnDismiss(true) means a new PayDialog is built for each tap rather
                    // than reused.
                    xPopup.asCustom(payDialog)
                        .show()

                }
            }
        }
    }


    private fun onBackClick(view: View) {
        finish()
    }


    /**
     * With AutoSize and isBaseOnWidth false, layouts are scaled so the screen height equals 812
     * dp.
     */
    override fun getSizeInDp(): Float {
        return 812f
    }

    override fun isBaseOnWidth(): Boolean {
        return false
    }

    override fun onPaySuccess() {
        // Posts true under the "update_user" key for any LiveEventBus observer, then closes the
        // screen.
        LiveEventBus.get<Boolean>("update_user").post(true)
        ToastUtils.showShort("支付成功")
        finish()
        LogUtils.e("支付成功")
    }

    override fun onPayFailed() {
        // Failure only shows a toast; the activity stays open so another package or channel can be
        // tried.
        ToastUtils.showShort("支付失败")
    }

}
