/*
 * Collects the init request's ApiResult stream on the launch screen. A non-empty InitBean is saved
 * to AppPrefs, and then LaunchActivity.routeByLoginState decides the next screen. An error shows
 * the launch-failed dialog, whose only action exits the app. Loading and Finished toggle the
 * overlay when showLoading is set.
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
import com.android.kotlin.logic.model.InitBean
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ObjectUtils
import kotlinx.coroutines.flow.FlowCollector

class InitCallback<T>(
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
                val bean = result.data as InitBean
                // An empty bean is neither saved nor routed, so the launch screen just stays as it
                // is.
                if (ObjectUtils.isNotEmpty(bean)) {
                    LogUtils.e(bean.toString())
                    // Saved before routing because routeByLoginState and later screens read it
                    // back through AppPrefs.getInitBean().
                    AppPrefs.setInitBean(bean)
                    activity.routeByLoginState()
                }
            }

            is ResultError -> {
                LogUtils.e("请求失败 = ${result.msg} ", "${result.data}")
                if (showToast) {
                    APP.eventViewModel.showToast(result.error.errorMsg)

                }
                activity.showLaunchFailedDialog()
            }

            is ResultFinished -> {
                if (showLoading) APP.eventViewModel.dismissLoading(loadingText)
            }
        }
    }
}
