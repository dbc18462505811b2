package com.android.kotlin.viewmodel

import androidx.lifecycle.ViewModel
import com.android.kotlin.logic.model.CheckAppBean
import com.android.kotlin.logic.model.InitBean
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import repository.CommonRepository
import result.ApiResult
import util.launchInViewModel

/**
 * Each flow keeps its latest result for a collector that comes later. Results are emitted, not
 * tried, so none is dropped while a collector is still busy with the one before.
 */
class CommonVIewModel : ViewModel() {

    private val _initModel = MutableSharedFlow<ApiResult<InitBean>>(replay = 1)
    val initViewModel: SharedFlow<ApiResult<InitBean>> = _initModel

    private val _checkAppModel = MutableSharedFlow<ApiResult<CheckAppBean>>(replay = 1)
    val checkAppViewModel: SharedFlow<ApiResult<CheckAppBean>> = _checkAppModel

    /** 初始化配置 */
    fun fetchInit() {
        launchInViewModel { CommonRepository.fetchInit().collect(_initModel) }
    }

    /** 检查新版本 */
    fun checkApp() {
        launchInViewModel { CommonRepository.checkApp().collect(_checkAppModel) }
    }
}
