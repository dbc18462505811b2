package com.android.kotlin.logic.network

import okhttp3.OkHttpClient

/**
 * The app's Retrofit, with the base interceptors only.
 */
object RetrofitBuilder : BaseRetrofitBuilder() {
    override fun handleOkHttpClientBuilder(builder: OkHttpClient.Builder) {}
}
