/*
 * Turns a created order into a payment request. On success it reads the order number and calls the
 * view model's wxpay or alipay, choosing by VipActivity.payType, which is copied from the pay
 * dialog when it closes. Loading and finished toggle the shared loading indicator only when
 * showLoading is set. Errors are logged, then toasted when showErrorToast is set.
 */
package com.android.kotlin.ui.main.activity

import com.android.kotlin.base.APP
import com.android.kotlin.logic.model.GetOrderBean
import com.blankj.utilcode.util.LogUtils
import result.ApiResult
import result.ResultError
import result.ResultFinished
import result.ResultIdle
import result.ResultLoading
import result.ResultSuccess
import kotlinx.coroutines.flow.FlowCollector

class OrderFlowCollector<T>(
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
                // The success payload must be a GetOrderBean, or the cast throws.
                val responseData =result.data as GetOrderBean

                // payType "1" picks WeChat and "2" picks Alipay; any other value, including the
                // initial empty string, lets a successful order end here with no payment started.
                if (activity.payType=="1"){
                    activity.viewModel.wxpay(responseData.order_sn.toString())
                }else if (activity.payType=="2"){
                    activity.viewModel.alipay(responseData.order_sn.toString())
                }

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
