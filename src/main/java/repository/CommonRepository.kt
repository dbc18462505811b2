/*
 * Wraps the init-configuration and version-check calls, each as a cold requestFlow that runs only
 * when collected.
 */
package repository

import com.android.kotlin.logic.model.CheckAppBean
import com.android.kotlin.logic.model.InitBean
import kotlinx.coroutines.flow.Flow
import result.ApiResult

object CommonRepository {
    fun fetchInit(): Flow<ApiResult<InitBean>> = requestFlow { init() }

    fun checkApp(): Flow<ApiResult<CheckAppBean>> = requestFlow { checkApp() }
}
