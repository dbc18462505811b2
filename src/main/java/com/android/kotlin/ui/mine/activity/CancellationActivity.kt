/*
 * Shows the log-off notice and, when the user confirms, calls UserViewModel.logoff and follows its
 * result. It shows loading while the request runs and a toast on error. On success it clears the
 * stored session and user, opens the login screen and calls ActivityUtils.finishAllActivities.
 */
package com.android.kotlin.ui.mine.activity

import androidx.activity.viewModels
import app.binding.ActivityCancellationBinding
import app.storage.AppPrefs
import app.storage.UserStore
import com.android.kotlin.base.APP
import com.android.kotlin.base.BaseActivity
import com.android.kotlin.ui.login.activity.LoginActivity
import com.android.kotlin.viewmodel.UserViewModel
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.xn.xfjsqrj.R
import result.ResultError
import result.ResultFinished
import result.ResultLoading
import result.ResultSuccess
import util.launchInActivity

/** Account log-off: the notice, then removal of the account on the server. */
class CancellationActivity : BaseActivity<ActivityCancellationBinding>(R.layout.activity_cancellation) {

    private val viewModel by viewModels<UserViewModel>()

    override fun initView() {
        BarUtils.addMarginTopEqualStatusBarHeight(binding.titleBinding.titleTopLayout)
        binding.titleBinding.titleText.text = "注销账号"
        binding.titleBinding.backImage.setOnClickListener { finish() }
        // Cancelling only closes the screen; no request is made.
        binding.cancelText.setOnClickListener { finish() }
        binding.logoffText.setOnClickListener { viewModel.logoff() }
    }

    override fun initData() {
        launchInActivity {
            viewModel.logoffViewModel.collect {
                when (it) {
                    is ResultLoading -> APP.eventViewModel.showLoading("加载中...")
                    is ResultSuccess -> {
                        // The session and the stored user are cleared before LoginActivity is
                        // started, so the login screen starts with both already cleared.
                        AppPrefs.clearSession()
                        UserStore.clearUser()
                        ActivityUtils.startActivity(LoginActivity::class.java)
                        ActivityUtils.finishAllActivities()
                    }
                    is ResultError -> APP.eventViewModel.showToast(it.error.errorMsg)
                    is ResultFinished -> APP.eventViewModel.dismissLoading("加载中...")
                    else -> {}
                }
            }
        }
    }
}
