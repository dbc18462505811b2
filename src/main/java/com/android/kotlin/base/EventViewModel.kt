/*
 * Publishes loading and toast events as shared flows for screens to collect. Each method emits one
 * value from a coroutine started through launchInViewModel, because emit is a suspending call.
 */
package com.android.kotlin.base

import androidx.lifecycle.ViewModel
import com.android.kotlin.logic.model.LoadBean
import kotlinx.coroutines.flow.MutableSharedFlow
import util.launchInViewModel

class EventViewModel : ViewModel() {
    /**
     * With no replay or buffer, a value emitted while nothing collects is dropped. The first
     * LoadBean argument is true from showLoading and false from dismissLoading.
     */
    val loadingFlow = MutableSharedFlow<LoadBean>()
    val toastFlow = MutableSharedFlow<String?>()

    fun dismissLoading(message: String) {
        launchInViewModel {
            loadingFlow.emit(LoadBean(false, message))
        }
    }

    fun showLoading(message: String) {
        launchInViewModel {
            loadingFlow.emit(LoadBean(true, message))
        }
    }

    fun showToast(msg: String?) {
        launchInViewModel {
            toastFlow.emit(msg)
        }
    }

}
