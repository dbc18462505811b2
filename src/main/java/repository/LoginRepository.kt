/*
 * Offers three ways to obtain a TokenBean: the stored session, a device uuid, or a phone and SMS
 * code. Each is a cold requestFlow.
 */
package repository

import com.android.kotlin.logic.model.TokenBean
import kotlinx.coroutines.flow.Flow
import result.ApiResult

object LoginRepository {
    /** Checks the stored session, sent as the token header. */
    fun autoLogin(): Flow<ApiResult<TokenBean>> = requestFlow { tokenLogin() }

    fun uuidLogin(uuid: String): Flow<ApiResult<TokenBean>> = requestFlow { uuidLogin(uuid) }

    fun smsLogin(phone: String, code: String): Flow<ApiResult<TokenBean>> =
        requestFlow { smsLogin(phone, code) }
}
