/*
 * Reads lines from the server: the full list, one line's detail by id, or the server-chosen line.
 * Each is a cold requestFlow that runs on collection.
 */
package repository

import com.android.kotlin.logic.model.LineBean
import com.android.kotlin.logic.model.LineDetailBean
import kotlinx.coroutines.flow.Flow
import result.ApiResult

object LineRepository {
    fun getLineList(): Flow<ApiResult<List<LineBean>>> = requestFlow { lineList() }

    fun getLineDetail(id: Int): Flow<ApiResult<LineDetailBean>> = requestFlow { lineDetail(id) }

    /** The line the server picks. */
    fun getAutoLine(): Flow<ApiResult<LineDetailBean>> = requestFlow { autoLine() }
}
