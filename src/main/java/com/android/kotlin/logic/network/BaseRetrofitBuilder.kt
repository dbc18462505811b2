/*
 * Builds one Retrofit instance per subclass object over an OkHttpClient with 15-second timeouts,
 * no proxy and a fixed interceptor chain that subclasses can extend. The init block forces the
 * lazy client, so the subclass hook runs during construction and services from create are usable
 * as soon as the object exists.
 */
package com.android.kotlin.logic.network

import java.net.Proxy
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

private const val BASE_URL = "https://api.appserver.example/"

private const val TIME_OUT_LENGTH = 15_000L

/**
 * Retrofit
 *
 * @property okHttpClient OkHttpClient
 */
abstract class BaseRetrofitBuilder {


    private val retrofit: Retrofit

    private val okHttpClient by lazy {
        OkHttpClient.Builder()
            .proxy(Proxy.NO_PROXY)
            .connectTimeout(TIME_OUT_LENGTH, TimeUnit.MILLISECONDS)
            .readTimeout(TIME_OUT_LENGTH, TimeUnit.MILLISECONDS)
            .writeTimeout(TIME_OUT_LENGTH, TimeUnit.MILLISECONDS)
            .addInterceptor(MyRequestInterceptor())
            .addInterceptor(RetryIntercepter(0))
            .retryOnConnectionFailure(true)
            .apply {
                // 其它拦截器实现
                handleOkHttpClientBuilder(this)
            }.build()
    }

    init {
        retrofit = Retrofit.Builder()
            .baseUrl(System.getProperty("api.base_url", BASE_URL))
            .addConverterFactory(GsonConverterFactory.create())
            .client(okHttpClient)
            .build()
    }

    /**
     * Runs during base-class construction, before subclass properties are set, so implementations
     * must not depend on them.
     */
    abstract fun handleOkHttpClientBuilder(builder: OkHttpClient.Builder)

    fun <T> create(serviceClass: Class<T>): T {
        return retrofit.create(serviceClass)
    }

    inline fun <reified T> create(): T = create(T::class.java)

}
