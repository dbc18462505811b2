package app.repository

import com.android.kotlin.logic.model.StartBean
import kotlinx.coroutines.flow.Flow
import repository.requestFlow
import result.ApiResult

object SpeedRepository {
    fun speedStart(ip: String): Flow<ApiResult<StartBean>> = requestFlow { speedStart(ip) }

    /** Reports the traffic of session id once it ends. */
    fun fetchUp(id: String, down: String, up: String): Flow<ApiResult<Void>> =
        requestFlow { speedUp(id, down, up) }
}
