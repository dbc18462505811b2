/*
 * Maps each account, package, order and payment action to one ApiService call wrapped in
 * requestFlow. Every function returns a cold flow that does nothing until collected, then emits
 * Loading, a Success or Error, and Finished. Collecting the same flow twice sends the request
 * twice. Functions typed Void carry no data; their Success only signals that the server answered
 * with code 0.
 */
package repository

import com.android.kotlin.logic.model.AilPayEntity
import com.android.kotlin.logic.model.GetOrderBean
import com.android.kotlin.logic.model.OrderBean
import com.android.kotlin.logic.model.PackageBean
import com.android.kotlin.logic.model.UserInfoBean
import kotlinx.coroutines.flow.Flow
import result.ApiResult

object UserRepository {
    /** phone is the encrypted number or address. */
    fun getSmsCode(phone: String): Flow<ApiResult<Void>> = requestFlow { sendSms(phone) }

    fun bindPhone(phone: String, code: String, password: String): Flow<ApiResult<Void>> =
        requestFlow { bindPhone(phone, code, password) }

    /** phone, name and idCard are encrypted; code is plain. */
    fun verifyRealname(phone: String, code: String, name: String, idCard: String): Flow<ApiResult<Void>> =
        requestFlow { verifyRealname(phone, code, name, idCard) }

    fun getUserInfo(): Flow<ApiResult<UserInfoBean>> = requestFlow { userInfo() }

    fun getPackage(): Flow<ApiResult<List<PackageBean>>> = requestFlow { packageList() }

    fun order(packageId: String): Flow<ApiResult<GetOrderBean>> = requestFlow { createOrder(packageId) }

    fun getOrderList(): Flow<ApiResult<List<OrderBean>>> = requestFlow { orderList() }

    fun alipay(orderSn: String): Flow<ApiResult<AilPayEntity>> = requestFlow { alipay(orderSn) }

    fun wxpay(orderSn: String): Flow<ApiResult<AilPayEntity>> = requestFlow { wxpay(orderSn) }

    fun logoff(): Flow<ApiResult<Void>> = requestFlow { logoff() }
}
