/*
 * Collects ApiResult values from the Alipay request stream and acts on each state. Loading and
 * finished toggle the shared loading indicator, but only when showLoading is set. Errors are
 * logged, then toasted when showErrorToast is set. A success hands the prepay data to
 * VipActivity's payUtils through pay2. Apart from its constructor flags it keeps no state, and it
 * writes nothing back to the activity.
 */
package com.android.kotlin.ui.main.activity

import com.android.kotlin.base.APP
import com.android.kotlin.logic.model.AilPayEntity
import com.blankj.utilcode.util.LogUtils
import result.ApiResult
import result.ResultError
import result.ResultFinished
import result.ResultIdle
import result.ResultLoading
import result.ResultSuccess
import kotlinx.coroutines.flow.FlowCollector

class AliPayFlowCollector<T>(
    private val showLoading: Boolean,
    private val loadingMessage: String ,
    private val showErrorToast: Boolean ,
    private val activity: VipActivity
) : FlowCollector<ApiResult<T>> {

    override suspend fun emit(value: ApiResult<T>) {
       handleResult(value)
    }

   suspend fun handleResult(result: ApiResult<T>) {
        when (result) {
            is ResultLoading -> {
                if (showLoading) {
                    APP.eventViewModel.showLoading(loadingMessage)
                }
            }

            is ResultSuccess -> {
                // Success data must be an AilPayEntity; any other type makes this cast throw
                // ClassCastException inside the collecting coroutine.
                val responseData =result.data as AilPayEntity
                // payUtils is lateinit and is set in VipActivity.initView, so a success must not
                // arrive before that has run.
                activity.payUtils.pay2(responseData.prepay)

            }

            is ResultIdle -> {
            }

            is ResultError -> {
                LogUtils.e("请求失败 = ${result.msg} ", result.data.toString())
                if (showErrorToast) {
                    APP.eventViewModel.showToast(result.error.errorMsg)
                }
                result.error
            }

            is ResultFinished -> {
                if (showLoading) {
                    APP.eventViewModel.dismissLoading(loadingMessage)
                }
            }
        }
    }
}
