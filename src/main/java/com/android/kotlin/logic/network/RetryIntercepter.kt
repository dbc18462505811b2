package com.android.kotlin.logic.network

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends a call again when it fails (an IOException or an unsuccessful response), up to maxRetry
 * more times. The last failure is returned or thrown as it is.
 */
class RetryIntercepter(private val maxRetry: Int) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        var retryNum = 0
        while (true) {
            try {
                val response = chain.proceed(request)
                if (response.isSuccessful || retryNum >= maxRetry) return response
                // The failed answer is closed, since OkHttp proceeds only once the last is closed.
                response.close()
            } catch (e: IOException) {
                if (retryNum >= maxRetry) throw e
            }
            retryNum++
        }
    }
}
