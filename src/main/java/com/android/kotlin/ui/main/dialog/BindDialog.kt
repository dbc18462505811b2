/*
 * Shows a centered popup where the user requests an SMS code, then submits phone, code, name and
 * ID number. Requests go through the shared UserViewModel, and results come back on three flows,
 * each collected by its own nested collector that handles loading, toasts and the next step. A
 * successful code request starts a 60-second resend countdown. A successful verification triggers
 * a user-info fetch, and that result is saved to UserStore before the dialog closes.
 */
package com.android.kotlin.ui.main.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.CountDownTimer
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import app.storage.UserStore
import app.util.CryptoHelper
import util.launchInPopup
import com.android.kotlin.base.APP
import com.android.kotlin.logic.model.UserInfoBean
import com.android.kotlin.viewmodel.UserViewModel
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.lxj.xpopup.core.CenterPopupView
import com.xn.xfjsqrj.R
import result.ApiResult
import result.ResultError
import result.ResultFinished
import result.ResultIdle
import result.ResultLoading
import result.ResultSuccess
import kotlinx.coroutines.flow.FlowCollector

class BindDialog(context: Context, userViewModel: UserViewModel) : CenterPopupView(context) {
    /**
     * These view references stay null until onCreate looks them up, so the click handlers and the
     * countdown depend on onCreate having run.
     */
    private var sendCodeButton: TextView? = null
    private var bindButton: TextView? = null
    private var closeButton: ImageView? = null
    private var codeInput: EditText? = null
    private var phoneInput: EditText? = null
    private var idCardInput: EditText? = null
    private var nameInput: EditText? = null

    /**
     * Kept so that onDismiss can stop a countdown that is still running.
     */
    private var countDownTimer: CountDownTimer? = null
    override fun onCreate() {
        super.onCreate()

        bindButton = findViewById(R.id.tv_go_bind)
        codeInput = findViewById(R.id.et_code)
        nameInput = findViewById(R.id.et_name)
        phoneInput = findViewById(R.id.et_phone)
        idCardInput = findViewById(R.id.et_name_code)

        sendCodeButton = findViewById(R.id.tv_send)
        closeButton = findViewById(R.id.iv_close)
        closeButton!!.setOnClickListener { onCloseClick(it) }
        sendCodeButton!!.setOnClickListener { onSendCodeClick(it) }

        bindButton!!.setOnClickListener { onBindClick(it) }
        // Subscribes to the three result flows as soon as the views are wired.
        startRequests()
    }
    private fun startRequests() {
        //发送验证码
        launchInPopup {
            userViewModel.getCodeViewModel.collect(SmsCodeCollector(true,"加载中...", true, this@BindDialog))
        }

        //验证手机和身份证
        launchInPopup {
            userViewModel.bindViewModel.collect(VerifyResultCollector(true,"加载中...", true, this@BindDialog))
        }

        //请求个人信息
        launchInPopup {
            // Runs with showLoading false, so the user-info fetch shows no loading indicator of
            // its own.
            userViewModel.userViewModel.collect(UserInfoCollector(false,"加载中...", true,this@BindDialog))
        }
    }
    private fun onCloseClick(v: View) {
        dismiss()
    }

    /**
     * Only checks that the phone field is non-empty, and passes the text through CryptoHelper
     * before getSmsCode.
     */
    private fun onSendCodeClick(v: View) {
        if (phoneInput!!.text.isEmpty()) {
            ToastUtils.showShort("手机号不能为空！")
            return
        }
        userViewModel.getSmsCode(CryptoHelper.Instance.encrypt(phoneInput!!.text.toString()))
    }

    /**
     * Checks the four fields in order and stops at the first empty one, so a single press shows at
     * most one message.
     */
    private fun onBindClick(v: View) {

        if (phoneInput!!.text.isEmpty()) {
            ToastUtils.showShort("手机号不能为空！")
            return
        }
        if (codeInput!!.text.isEmpty()) {
            ToastUtils.showShort("验证码不能为空！")
            return
        }
        if (nameInput!!.text.isEmpty()) {
            ToastUtils.showShort("姓名不能为空！")
            return
        }
        if (idCardInput!!.text.isEmpty()) {
            ToastUtils.showShort("身份证不能为空！")
            return
        }
        // Phone, name and ID number go through CryptoHelper, while the SMS code is passed as
        // typed.
        userViewModel.verifyRealnameEnc(CryptoHelper.Instance.encrypt(phoneInput!!.text.toString()),codeInput!!.text.toString(),CryptoHelper.Instance.encrypt(nameInput!!.text.toString()),CryptoHelper.Instance.encrypt(idCardInput!!.text.toString()))
    }
    /**
     * Stored as a property so the nested collectors can reach it through their dialog reference;
     * it is set during construction, before onCreate can run.
     */
    private val userViewModel = userViewModel
    /**
     * Called only when SmsCodeCollector sees a success; counts down 60000 ms in 1000 ms ticks and
     * keeps the send button disabled until onFinish restores it.
     */
    private fun startCountDown() {
        countDownTimer = object : CountDownTimer(60000, 1000) {
            @SuppressLint("DefaultLocale")
            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates, so 45300 ms left shows 45.
                val seconds = millisUntilFinished / 1000
                sendCodeButton!!.text = String.format("%ds 后重新获取", seconds)
                sendCodeButton!!.isEnabled = false
                sendCodeButton!!.isSelected = false
            }

            override fun onFinish() {
                sendCodeButton!!.text = "发送验证码"
                sendCodeButton!!.isEnabled = true
                sendCodeButton!!.isSelected = true
                countDownTimer!!.cancel()
            }
        }.start()
    }

    override fun onDismiss() {
        super.onDismiss()
        // Stops the countdown so its ticks no longer write to the send button once the popup is
        // gone.
        countDownTimer?.cancel()
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_bind

    /**
     * Maps the send-code flow's states to the UI: a success toasts and starts the countdown, and
     * an error is logged and optionally shown as a toast.
     */
    private class SmsCodeCollector<T>(
        private val showLoading: Boolean,
        private val loadingMessage: String,
        private val showErrorToast: Boolean,
        private val dialog: BindDialog
    ) : FlowCollector<ApiResult<T>> {
        override suspend fun emit(result: ApiResult<T>) {
            handleSendCodeResult(result)
        }

        private fun handleSendCodeResult(result: ApiResult<T>) {
            when (result) {
                is ResultLoading -> {
                    // The same loadingMessage goes to showLoading here and to dismissLoading on
                    // ResultFinished, pairing the two calls.
                    if (showLoading) APP.eventViewModel.showLoading(loadingMessage)
                }
                is ResultSuccess -> {
                    ToastUtils.showShort("验证码发送成功")
                    dialog.startCountDown()
                }
                is ResultError -> {
                    LogUtils.e("请求失败 = ${result.msg} ",result.data.toString())
                    if (showErrorToast) APP.eventViewModel.showToast(result.error.errorMsg)
                    result.error
                }
                is ResultIdle -> {}
                is ResultFinished -> {
                    if (showLoading) APP.eventViewModel.dismissLoading(loadingMessage)
                }
            }
        }
    }

    /**
     * On success it asks the view model for user info, which feeds the flow that UserInfoCollector
     * watches and leads to the dialog closing.
     */
    private class VerifyResultCollector<T>(
        private val showLoading: Boolean,
        private val loadingMessage: String,
        private val showErrorToast: Boolean,
        private val dialog: BindDialog
    ) : FlowCollector<ApiResult<T>> {
        override suspend fun emit(result: ApiResult<T>) {
            handleVerifyResult(result)
        }

        private fun handleVerifyResult(result: ApiResult<T>) {
            when (result) {
                is ResultLoading -> {
                    if (showLoading) APP.eventViewModel.showLoading(loadingMessage)
                }
                is ResultSuccess -> {
                    ToastUtils.showShort("认证成功")
                    dialog.userViewModel.getUserInfo()
                }
                is ResultError -> {
                    LogUtils.e("请求失败 = ${result.msg} ",result.data.toString())
                    if (showErrorToast) APP.eventViewModel.showToast(result.error.errorMsg)
                    result.error
                }
                is ResultIdle -> {}
                is ResultFinished -> {
                    if (showLoading) APP.eventViewModel.dismissLoading(loadingMessage)
                }
            }
        }
    }

    /**
     * Final step of binding: the fetched user is stored and the dialog dismisses. With showLoading
     * false, the loading branches do nothing here.
     */
    private class UserInfoCollector<T>(
        private val showLoading: Boolean,
        private val loadingMessage: String,
        private val showErrorToast: Boolean,
        private val dialog: BindDialog
    ) : FlowCollector<ApiResult<T>> {
        override suspend fun emit(result: ApiResult<T>) {
            handleUserResult(result)
        }

        private fun handleUserResult(result: ApiResult<T>) {
            when (result) {
                is ResultLoading -> {
                    if (showLoading) APP.eventViewModel.showLoading(loadingMessage)
                }
                is ResultSuccess -> {
                    (result.data as UserInfoBean).let {
                        UserStore.setUser(it)
                    }
                    dialog.dismiss()
                }
                is ResultError -> {
                    LogUtils.e("请求失败 = ${result.msg} ",result.data.toString())
                    if (showErrorToast) APP.eventViewModel.showToast(result.error.errorMsg)
                    result.error
                }
                is ResultIdle -> {}
                is ResultFinished -> {
                    if (showLoading) APP.eventViewModel.dismissLoading(loadingMessage)
                }
            }
        }
    }
}
