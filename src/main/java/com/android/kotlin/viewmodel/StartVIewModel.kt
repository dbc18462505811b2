package com.android.kotlin.viewmodel

import androidx.lifecycle.ViewModel
import util.launchInViewModel
import com.android.kotlin.logic.model.StartBean
import result.ApiResult
import app.flow.EventFlow
import app.flow.SharedFlows
import app.repository.SpeedRepository

class StartVIewModel : ViewModel()  {

    /**
     * Each result from the repository is forwarded with emit, so none is dropped while a collector
     * is still busy with the one before.
     */
    private val _speedStartModel = SharedFlows.createFlow<ApiResult<StartBean>>(1)

    val speedStartViewModel: EventFlow<ApiResult<StartBean>>
    get() = _speedStartModel

    /**
     * Each call starts its own collection, so results of overlapping calls interleave with nothing
     * naming their ip.
     */
    fun speedStart(ip:String) {
        launchInViewModel {
        SpeedRepository.speedStart(ip)
                .collect {
                _speedStartModel.emit(it)
                }
        }
    }

    private val _speedUpModel = SharedFlows.createFlow<ApiResult<Void>>(1)
    val speedUpViewModel: EventFlow<ApiResult<Void>>
        get() = _speedUpModel

    fun fetchUp(id:String,down:String,up:String) {
        launchInViewModel {
            SpeedRepository.fetchUp(id,down,up)
                .collect {
                    _speedUpModel.emit(it)
                }
        }
    }

}
