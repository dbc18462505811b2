package repository

import com.android.kotlin.logic.network.ApiService
import com.android.kotlin.logic.network.RetrofitBuilder
import com.android.kotlin.logic.network.handleException
import com.android.kotlin.logic.network.model.ApiResponse
import exception.ApiException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import result.ApiResult
import result.ResultError
import result.ResultFinished
import result.ResultLoading
import result.ResultSuccess

/** Built on first use, so the base URL is read then. */
val apiService: ApiService by lazy { RetrofitBuilder.create<ApiService>() }

/**
 * Runs one call as Loading, then Success or Error, then Finished. A code other than 0 is an
 * Error with the server's code and msg; a thrown failure is mapped by handleException.
 */
@Suppress("UNCHECKED_CAST")
fun <T> requestFlow(call: suspend ApiService.() -> ApiResponse<T>): Flow<ApiResult<T>> = flow {
    emit(ResultLoading())
    val result: ApiResult<T> = try {
        val response = apiService.call()
        if (response.success) ResultSuccess(response.data as T)
        else ResultError(ApiException(response.code, response.msg))
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        ResultError(handleException(e))
    }
    emit(result)
    emit(ResultFinished())
}.flowOn(Dispatchers.IO)
