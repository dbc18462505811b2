/*
 * Drives a phone-binding screen: the click handlers check that the input fields are not empty,
 * then ask UserViewModel for an SMS code or a bind request. initData subscribes to three
 * view-model flows, and each success chains into the next step. A code result starts a 60-second
 * resend countdown, a bind result requests user info, and a user-info result stores the user and
 * closes the screen. All three flows go through loadingEventStatus, which maps loading, error and
 * finished states onto the app-wide loading dialog and toast.
 */
package com.android.kotlin.ui.main.activity

import android.annotation.SuppressLint
import android.os.CountDownTimer
import androidx.lifecycle.ViewModelLazy
import app.binding.BindPhoneBinding
import com.android.kotlin.base.APP
import com.android.kotlin.base.BaseActivity
import com.android.kotlin.logic.model.UserInfoBean
import com.android.kotlin.viewmodel.UserViewModel
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import com.xn.xfjsqrj.R
import kotlinx.coroutines.flow.FlowCollector
import result.ApiResult
import result.ResultError
import result.ResultFinished
import result.ResultIdle
import result.ResultLoading
import result.ResultSuccess
import app.storage.UserStore
import app.util.CryptoHelper
import util.launchInActivity

class BindPhoneActivity : BaseActivity<BindPhoneBinding>(R.layout.activity_bind) {

    /**
     * Scoped to this activity's ViewModelStore and built by the default factory, so it survives
     * configuration changes but not finishing the activity.
     */
    private val userViewModel: UserViewModel by ViewModelLazy(
        UserViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory }
    )

    override fun initData() {
        // Each flow is collected in its own launch because collect suspends, and a second collect
        // in the same coroutine would never start.
        launchInActivity {
            // 验证码
            userViewModel.getCodeViewModel.collect(loadingEventStatus(loadingText = "加载中...") {
                ToastUtils.showShort("验证码发送成功")
                //启动定时器
                startCountdownTimer()
            })
        }
        launchInActivity {
            // 绑定
            userViewModel.bindViewModel.collect(loadingEventStatus {
                ToastUtils.showShort("绑定成功")
                //获取用户信息
                userViewModel.getUserInfo()
            })
        }
        // 获取用户信息
        launchInActivity {
            // No loading dialog here, since this step runs silently right after binding succeeds.
            userViewModel.userViewModel.collect(loadingEventStatus<UserInfoBean>(showLoading = false) {
                UserStore.setUser(it)
                finish()
            })
        }
    }

    // Handles the states of a request: loading dialog, error log and toast, and the success callback.
    private inline fun <T> loadingEventStatus(
        showLoading: Boolean = true,
        loadingText: String = "加载中...",
        showErrorToast: Boolean = true,
        crossinline onSuccess: (T) -> Unit
    ): FlowCollector<ApiResult<T>> = FlowCollector { result ->
        when (result) {
            is ResultLoading -> {
                // Showing and dismissing use the same flag and text, so a dialog opened on
                // ResultLoading is the one closed on ResultFinished.
                if (showLoading) {
                    APP.eventViewModel.showLoading(loadingText)
                }
            }
            is ResultSuccess -> onSuccess(result.data)
            is ResultIdle -> {}
            is ResultError -> {
                // Errors are always logged, while the toast depends on showErrorToast.
                LogUtils.e("请求失败 = " + result.msg + " ", result.data.toString())
                if (showErrorToast) {
                    APP.eventViewModel.showToast(result.error.errorMsg)
                }
                result.error
            }
            is ResultFinished -> {
                if (showLoading) {
                    APP.eventViewModel.dismissLoading(loadingText)
                }
            }
        }
    }

    override fun initView() {
        BarUtils.addMarginTopEqualStatusBarHeight(binding.titleBinding.titleTopLayout)
        binding.titleBinding.titleText.text = "绑定手机号"

        //返回
        binding.titleBinding.backImage.setOnClickListener {
            finish()
        }

        //发送验证码
        binding.sendText.setOnClickListener {
            // Only emptiness is checked; the phone is encrypted before it is passed to getSmsCode.
            if (binding.phoneInput.text.isEmpty()) {
                ToastUtils.showShort("手机号不能为空！")
                return@setOnClickListener
            }
            userViewModel.getSmsCode(
                CryptoHelper.Instance.encrypt(
                    binding.phoneInput.text.toString()
                )
            )
        }

        //提交绑定
        binding.goBindText.setOnClickListener {
            // Fields are checked in order (phone, code, password), and only the first empty one is
            // reported.
            if (binding.phoneInput.text.isEmpty()) {
                ToastUtils.showShort("手机号不能为空！")
                return@setOnClickListener
            }
            if (binding.codeInput.text.isEmpty()) {
                ToastUtils.showShort("验证码不能为空！")
                return@setOnClickListener
            }
            if (binding.passwordInput.text.isEmpty()) {
                ToastUtils.showShort("密码不能为空！")
                return@setOnClickListener
            }
            userViewModel.bindPhone(
                binding.phoneInput.text.toString(),
                binding.codeInput.text.toString(),
                binding.passwordInput.text.toString()
            )
        }
    }


    //定义计时器
    private var countDownTimer: CountDownTimer? = null

    private fun startCountdownTimer() {
        // 60,000 ms total with 1,000 ms ticks; integer division turns, say, 59,400 ms into the
        // label "59s".
        countDownTimer = object : CountDownTimer(60000, 1000) {
            @SuppressLint("DefaultLocale")
            override fun onTick(millisUntilFinished: Long) {
                binding.sendText.text = String.format("%ds 后重新获取", millisUntilFinished / 1000)
                // The send button is disabled on every tick so it cannot request another code
                // until onFinish enables it again.
                binding.sendText.isEnabled = false
                binding.sendText.isSelected = false
            }

            override fun onFinish() {
                binding.sendText.text = "发送验证码"
                binding.sendText.isEnabled = true
                binding.sendText.isSelected = true
                countDownTimer!!.cancel()
            }
        }.start()
    }

    override fun onDestroy() {
        // Cancelling stops pending ticks from writing to the binding after the activity is
        // destroyed.
        countDownTimer?.cancel()
        super.onDestroy()
    }
}
