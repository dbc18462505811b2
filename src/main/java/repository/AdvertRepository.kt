/*
 * Fetches the advert as an ExpireBean through requestFlow's Loading-to-Finished sequence.
 */
package repository

import com.android.kotlin.logic.model.ExpireBean
import kotlinx.coroutines.flow.Flow
import result.ApiResult

object AdvertRepository {
    fun getAdvert(): Flow<ApiResult<ExpireBean>> = requestFlow { advert() }
}
