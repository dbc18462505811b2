/*
 * Declares the server's routes as suspend functions. Each returns an ApiResponse that wraps the
 * route's data, or Void where a route sends none. Data moves from route to route: createOrder
 * gives the order_sn that alipay and wxpay take, lineDetail or autoLine gives the ip that
 * speedStart takes, and the session id from speedStart goes back through speedUp.
 */
package com.android.kotlin.logic.network

import com.android.kotlin.logic.model.AilPayEntity
import com.android.kotlin.logic.model.CheckAppBean
import com.android.kotlin.logic.model.ExpireBean
import com.android.kotlin.logic.model.GetOrderBean
import com.android.kotlin.logic.model.InitBean
import com.android.kotlin.logic.model.LineBean
import com.android.kotlin.logic.model.LineDetailBean
import com.android.kotlin.logic.model.OrderBean
import com.android.kotlin.logic.model.PackageBean
import com.android.kotlin.logic.model.StartBean
import com.android.kotlin.logic.model.TokenBean
import com.android.kotlin.logic.model.UserInfoBean
import com.android.kotlin.logic.network.model.ApiResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The server's routes. Calls with fields are forms; Retrofit refuses a form without a field, so the
 * others are plain POSTs, whose empty body MyRequestInterceptor passes on unchanged. The user is
 * the token header.
 */
interface ApiService {

    @POST("api/init")
    suspend fun init(): ApiResponse<InitBean>

    @FormUrlEncoded
    @POST("api/sms/send")
    suspend fun sendSms(@Field("phone") phone: String): ApiResponse<Void>

    /**
     * smsLogin and uuidLogin answer with a TokenBean; tokenLogin below takes no fields, so it has
     * only the token header to go on.
     */
    @FormUrlEncoded
    @POST("api/login/sms")
    suspend fun smsLogin(@Field("phone") phone: String, @Field("code") code: String): ApiResponse<TokenBean>

    @FormUrlEncoded
    @POST("api/login/uuid")
    suspend fun uuidLogin(@Field("uuid") uuid: String): ApiResponse<TokenBean>

    @POST("api/login/token")
    suspend fun tokenLogin(): ApiResponse<TokenBean>

    @POST("api/user/info")
    suspend fun userInfo(): ApiResponse<UserInfoBean>

    @FormUrlEncoded
    @POST("api/user/bind")
    suspend fun bindPhone(
        @Field("phone") phone: String,
        @Field("code") code: String,
        @Field("password") password: String
    ): ApiResponse<Void>

    @FormUrlEncoded
    @POST("api/user/real")
    suspend fun verifyRealname(
        @Field("phone") phone: String,
        @Field("code") code: String,
        @Field("name") name: String,
        @Field("id_card") idCard: String
    ): ApiResponse<Void>

    @POST("api/user/logoff")
    suspend fun logoff(): ApiResponse<Void>

    @POST("api/package/list")
    suspend fun packageList(): ApiResponse<List<PackageBean>>

    @FormUrlEncoded
    @POST("api/order/create")
    suspend fun createOrder(@Field("package_id") packageId: String): ApiResponse<GetOrderBean>

    @POST("api/order/list")
    suspend fun orderList(): ApiResponse<List<OrderBean>>

    /**
     * Both pay routes answer with an AilPayEntity. Its prepay is an Alipay order string for this
     * route and the JSON of a WxPayBean for wxpay.
     */
    @FormUrlEncoded
    @POST("api/pay/alipay")
    suspend fun alipay(@Field("order_sn") orderSn: String): ApiResponse<AilPayEntity>

    @FormUrlEncoded
    @POST("api/pay/wxpay")
    suspend fun wxpay(@Field("order_sn") orderSn: String): ApiResponse<AilPayEntity>

    @POST("api/line/list")
    suspend fun lineList(): ApiResponse<List<LineBean>>

    /**
     * id is a LineData.id from lineList; the ip in the returned detail is what speedStart takes.
     */
    @FormUrlEncoded
    @POST("api/line/detail")
    suspend fun lineDetail(@Field("id") id: Int): ApiResponse<LineDetailBean>

    /**
     * Takes no fields and returns the same LineDetailBean shape as lineDetail.
     */
    @POST("api/line/auto")
    suspend fun autoLine(): ApiResponse<LineDetailBean>

    @FormUrlEncoded
    @POST("api/speed/start")
    suspend fun speedStart(@Field("ip") ip: String): ApiResponse<StartBean>

    /**
     * down and up are strings; HomeActivity fills them with m.getBytesIn() and m.getBytesOut()
     * written as decimal numbers.
     */
    @FormUrlEncoded
    @POST("api/speed/up")
    suspend fun speedUp(
        @Field("id") id: String,
        @Field("down") down: String,
        @Field("up") up: String
    ): ApiResponse<Void>

    /**
     * HomeActivity asks for this advert only for a user whose vip is not 1.
     */
    @POST("api/advert")
    suspend fun advert(): ApiResponse<ExpireBean>

    /**
     * HomeActivity parses CheckAppBean.version as an integer and compares it with the installed
     * version code.
     */
    @POST("api/app/check")
    suspend fun checkApp(): ApiResponse<CheckAppBean>
}
