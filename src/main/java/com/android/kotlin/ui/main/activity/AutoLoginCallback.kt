/*
 * Collects the login flow's ApiResult stream during launch and turns each state into UI work: a
 * loading overlay around the request, then a route out of the launch screen. A success saves the
 * returned token as the session and clears the first-run flag before opening HomeActivity. An
 * error sends the user to LoginActivity instead. Both outcomes finish the given LaunchActivity, so
 * it does not stay behind in the back stack.
 */
package com.android.kotlin.ui.main.activity

import result.ApiResult
import result.ResultError
import result.ResultFinished
import result.ResultIdle
import result.ResultLoading
import result.ResultSuccess
import app.storage.AppPrefs
import com.android.kotlin.base.APP
import com.android.kotlin.logic.model.TokenBean
import com.android.kotlin.ui.login.activity.LoginActivity
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import kotlinx.coroutines.flow.FlowCollector

class AutoLoginCallback<T>(
    private val showLoading: Boolean,
    private val loadingText: String,
    private val showToast: Boolean,
    private val activity: LaunchActivity,
    activity1: LaunchActivity
) : FlowCollector<ApiResult<T>> {
    override suspend fun emit(value: ApiResult<T>) {
        handleResult(value)
    }

    private suspend fun handleResult(result: ApiResult<T>) {
        when (result) {
            is ResultIdle -> {}
            is ResultLoading -> {
                if (showLoading) APP.eventViewModel.showLoading(loadingText)
            }

            is ResultSuccess -> {
                // T must really be TokenBean here; any other payload fails this cast with a
                // ClassCastException.
                val bean = result.data as TokenBean
                AppPrefs.setFirst(false)
                AppPrefs.setSession(bean.token)
                ActivityUtils.startActivity(HomeActivity::class.java)
                activity.finish()
            }

            is ResultError -> {
                LogUtils.e("请求失败 = ${result.msg} ", "${result.data}")
                if (showToast) {
                    APP.eventViewModel.showToast(result.error.errorMsg)

                }
                ToastUtils.showShort(result.error.errorMsg)
                ActivityUtils.startActivity(LoginActivity::class.java)
                activity.finish()
            }

            is ResultFinished -> {
                // Dismissed with the same text it was shown with, and only when showLoading let it
                // be shown.
                if (showLoading) APP.eventViewModel.dismissLoading(loadingText)
            }
        }
    }
}
