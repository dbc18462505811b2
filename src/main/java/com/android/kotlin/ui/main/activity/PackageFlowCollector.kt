/*
 * Fills VipActivity's package list from the package request and picks the preselected entry. On
 * success it writes activity.packages, sets isSel and selectedPackage, then hands the list to
 * packageAdapter. The other states only drive the loading indicator and the error toast, under the
 * same two flags as the other collectors.
 */
package com.android.kotlin.ui.main.activity

import com.android.kotlin.base.APP
import com.android.kotlin.logic.model.PackageBean
import com.blankj.utilcode.util.LogUtils
import result.ApiResult
import result.ResultError
import result.ResultFinished
import result.ResultIdle
import result.ResultLoading
import result.ResultSuccess
import kotlinx.coroutines.flow.FlowCollector

class PackageFlowCollector<T>(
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
                // The payload must be a List of PackageBean; the cast is unchecked for the element
                // type.
                val responseData =result.data as List<PackageBean>
                    // Items are appended to whatever packages already holds, and packages is the
                    // same list the adapter was built with.
                    activity.packages.addAll(responseData)
                for (packageItem in activity.packages) {
                    // Every item whose default is 1 is marked selected. If two match, both show as
                    // selected but selectedPackage ends as the later one; if none match,
                    // selectedPackage stays null until the user taps an item.
                    if (packageItem.default == 1) {
                        packageItem.isSel=true
                        activity.selectedPackage=packageItem
                    }
                }
                activity.packageAdapter.setList(activity.packages)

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
