/*
 * Requests an SMS code for a phone number passed in by intent, shows a 60-second resend countdown,
 * and logs in once the code input reports it is complete. The phone is read from the intent in
 * initView and dereferenced with !! in initData, the click handler and onCodeChanged, so initView
 * has to run first. Two flows are collected in activity scope: the user view model's code-request
 * results drive loading, toasts and the countdown, and the login view model's results store the
 * session token and open HomeActivity. The countdown timer is shared state that onDestroy cancels.
 */
package com.android.kotlin.ui.login.activity

import android.app.Activity
import android.content.Intent
import android.os.CountDownTimer
import android.view.View
import androidx.activity.viewModels
import app.binding.ActivitySendCodeBinding
import app.storage.AppPrefs
import app.util.CryptoHelper
import util.launchInActivity
import com.android.kotlin.base.APP
import com.android.kotlin.base.BaseActivity
import com.android.kotlin.logic.common.GoCode
import com.android.kotlin.ui.main.activity.HomeActivity
import com.android.kotlin.viewmodel.LoginViewModel
import com.android.kotlin.viewmodel.UserViewModel
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.DebouncingUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.xn.xfjsqrj.R
import result.ResultError
import result.ResultFinished
import result.ResultIdle
import result.ResultLoading
import result.ResultSuccess

class SendCodeActivity : BaseActivity<ActivitySendCodeBinding>(R.layout.activity_send_code) {

    /**
     * Holds the running countdown so onDestroy can cancel it; each successful code request assigns
     * a new one.
     */
    private var timer: CountDownTimer? = null
    /**
     * Becomes null if the intent has no such extra, and every later phone!! would then throw.
     */
    private var phone: String? = ""
    private var areaCode: Int? = 0
    /**
     * viewModels() returns a Lazy, so each view model is created on the first getter call rather
     * than at construction.
     */
    private val loginViewModelLazy: Lazy<LoginViewModel> = viewModels()
    private val userViewModelLazy: Lazy<UserViewModel> = viewModels()
    private val clickListener = View.OnClickListener { v ->
        onViewClick(v)
    }


    /**
     * Partial input is ignored; only a complete code hides the keyboard and sends the plain phone
     * with the code, unlike the encrypted phone sent for a code request.
     */
    private fun onCodeChanged(content: String, isComplete: Boolean) {
        if (isComplete) {
            KeyboardUtils.hideSoftInput(this)
            getLoginViewModelInstance().smslogin(
                phone!!, content
            )
        }
    }

    private fun onViewClick(view: View) {
        // Clicks on the same view less than 1000 ms after an accepted click are dropped, so a
        // double tap cannot send two code requests.
        if (!DebouncingUtils.isValid(view, 1000)) return
        when (view.id) {
            R.id.iv_title_back -> finish()
            // Resends the code request with the encrypted phone, the same call initData makes on
            // entry.
            R.id.tv_get_code -> getUserViewModelInstance().getSmsCode(CryptoHelper.Instance.encrypt(phone!!))
        }
    }

    override fun onDestroy() {
        // Cancelled before super so no further tick writes to the button after the activity is
        // torn down.
        timer?.cancel()
        super.onDestroy()
    }

    /**
     * 验证码倒计时动态更改
     */
    private fun startCountDown() {
        // 60000 ms total with a 1000 ms interval; millisUntilFinished is divided by 1000 with
        // integer division, so 59400 ms left shows as 59 seconds.
        timer = object : CountDownTimer(60000, 1000) {
            override fun onFinish() {
                // On finish the button is re-enabled and selected again, the reverse of what each
                // tick sets.
                binding.getCodeButton.text = "获取验证码"
                binding.getCodeButton.isEnabled = true
                binding.getCodeButton.isSelected = true
                timer!!.cancel()
            }

            override fun onTick(millisUntilFinished: Long) {
                binding.getCodeButton.text =
                    String.format("%ds 后重新获取", millisUntilFinished / 1000)
                binding.getCodeButton.isEnabled = false
                binding.getCodeButton.isSelected = false
            }
        }
        (timer as CountDownTimer).start()
    }

    /**
     * Both collectors are launched before the first code request, so its results reach the
     * handlers.
     */
    override fun initData() {
        requestSmsCode()
        requestLogin()
        getUserViewModelInstance().getSmsCode(CryptoHelper.Instance.encrypt(phone!!))
        LogUtils.e("getSmsCode", CryptoHelper.Instance.encrypt(phone!!))
    }

    override fun initView() {
        phone = intent.getStringExtra(GoCode.STRING)
        // Falls back to 86 when the caller supplied no area code.
        areaCode = intent.getIntExtra(GoCode.INT, 86)

        binding.getCodeButton.apply {
            setOnClickListener(clickListener)
        }

        binding.codeInput.apply {
            // The listener receives the current text and whether the input counts as complete.
            setOnTextChangeListener { content, isComplete ->
                onCodeChanged(content, isComplete)
            }
        }


    }

    /**
     * Collects code-request results for as long as the activity scope lives.
     */
    private fun requestSmsCode() {
        launchInActivity {
            getUserViewModelInstance().getCodeViewModel
                .collect { result ->
                    when (result) {
                        is ResultIdle -> {
                            /*不加载*/
                        }
                        is ResultLoading -> {
                            if (true) {
                                APP.eventViewModel.showLoading("加载中...")
                            }
                        }
                        is ResultSuccess -> {
                            ToastUtils.showShort("验证码发送成功")
                            // Only a successful send starts the countdown, so a failed request
                            // leaves the button usable.
                            startCountDown()
                        }
                        is ResultError -> {
                            LogUtils.e("请求失败 = ${result.msg} ", result.data.toString())
                            if (true) {
                                APP.eventViewModel.showToast(result.error.message)
                            }
                            result.error
                        }
                        is ResultFinished -> {
                            if (true) {
                                APP.eventViewModel.dismissLoading("加载中...")
                            }
                        }
                    }
                }
        }
    }

    private fun getUserViewModelInstance(): UserViewModel {
        return userViewModelLazy.value
    }


    private fun getLoginViewModelInstance(): LoginViewModel {
        return loginViewModelLazy.value
    }


    /**
     * Collects login results, which follow the smslogin calls made from onCodeChanged.
     */
    private fun requestLogin() {
        launchInActivity {
            getLoginViewModelInstance().loginViewModel
                .collect { result ->
                    when (result) {
                        is ResultIdle -> {
                            /*不加载*/
                        }
                        is ResultLoading -> {
                            if (false) {
                                APP.eventViewModel.showLoading("加载中...")
                            }
                        }
                        is ResultSuccess -> {
                            val data = result.data
                            // The token is saved before HomeActivity starts, so the session is in
                            // place when that screen opens.
                            AppPrefs.setSession(data.token)
                            ActivityUtils.startActivity(HomeActivity::class.java)
                            // This screen is finished so that Back from HomeActivity does not
                            // return to code entry.
                            ActivityUtils.finishActivity(this@SendCodeActivity)
                        }
                        is ResultError -> {
                            LogUtils.e("请求失败 = ${result.msg} ", result.data.toString())
                            if (true) {
                                APP.eventViewModel.showToast(result.error.message)
                            }
                            // A second toast with the same error message is shown 500 ms later on
                            // the UI thread.
                            ThreadUtils.runOnUiThreadDelayed({
                                result.error.let {
                                    ToastUtils.showShort( it.message)
                                }
                            }, 500)

                        }
                        is ResultFinished -> {
                            if (false) {
                                APP.eventViewModel.dismissLoading("加载中...")
                            }
                        }
                    }
                }
        }
    }


    companion object {
        /**
         * The phone and area code travel as intent extras and are read back in initView.
         */
        fun start(activity: Activity, phone: String, areaCode: Int) {
            val starter = Intent(activity, SendCodeActivity::class.java)
                .putExtra(GoCode.STRING, phone)
                .putExtra(GoCode.INT, areaCode)
            activity.startActivity(starter)
        }
    }
}
