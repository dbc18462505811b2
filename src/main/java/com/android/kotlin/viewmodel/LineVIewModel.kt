/*
 * Forwards repository results for the line list, line detail and advert to the UI through three
 * shared flows. Four request methods collect a repository flow and re-emit each ApiResult, and
 * each shared flow replays its latest result to subscribers who arrive later.
 */
package com.android.kotlin.viewmodel

import androidx.lifecycle.ViewModel
import result.ApiResult
import com.android.kotlin.logic.model.ExpireBean
import com.android.kotlin.logic.model.LineBean
import com.android.kotlin.logic.model.LineDetailBean
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import repository.AdvertRepository
import repository.LineRepository
import util.launchInViewModel

class LineVIewModel : ViewModel() {

    //所有路线的viewModel
    private val _lineListModel = MutableSharedFlow<ApiResult<List<LineBean>>>(replay = 1)
    val lineListViewModel: SharedFlow<ApiResult<List<LineBean>>> = _lineListModel

    //路线详情的viewModel
    private val _lineDetailModel = MutableSharedFlow<ApiResult<LineDetailBean>>(replay = 1)
    val lineDetailViewModel: SharedFlow<ApiResult<LineDetailBean>> = _lineDetailModel

    private val advertModel = MutableSharedFlow<ApiResult<ExpireBean>>(replay = 1)
    val advertViewModel: SharedFlow<ApiResult<ExpireBean>> = advertModel

    /**
     * 请求所有路线
     */
    fun fetchLineList() {
        launchInViewModel {
            // The replay buffer holds one value and the default overflow policy suspends, so emit
            // can wait for a slow subscriber before the next repository result is taken.
            LineRepository.getLineList().collect { result ->
                _lineListModel.emit(result)
            }
        }
    }

    /**
     * 请求路线详情
     */
    fun lineDetail(id: Int) {
        launchInViewModel {
            LineRepository.getLineDetail(id).collect { result ->
                _lineDetailModel.emit(result)
            }
        }
    }

    /**
     * This writes into the same flow as lineDetail, so subscribers see whichever result came last
     * and cannot tell which request produced it.
     */
    fun autoLine() {
        launchInViewModel {
            LineRepository.getAutoLine().collect { result ->
                _lineDetailModel.emit(result)
            }
        }
    }

    fun advert() {
        launchInViewModel {
            AdvertRepository.getAdvert().collect {
                advertModel.emit(it)
            }
        }
    }
}
