/*
 * Rewrites each outgoing request before it goes on: its headers are replaced by four, two
 * constants, the stored session token and the device maker-model, and a form body is copied field
 * by field into a new form.
 */
package com.android.kotlin.logic.network

import android.os.Build
import okhttp3.FormBody
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import app.storage.AppPrefs

class MyRequestInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val headers = Headers.Builder()
        val session = AppPrefs.getSession()
        headers.add("oem", "xuanfeng_openqq")
        headers.add("version","23")
        headers.add("token",session)
        headers.add("brand", "${Build.MANUFACTURER}-${Build.MODEL}")
        // A HashMap keeps only the last value of a repeated field name and does not keep the
        // fields' order.
        val form = HashMap<String, String>()
        val body = request.body
        if (body is FormBody) {
            for (i in 0 until body.size) {
                form[body.name(i)] = body.value(i)
            }
        }
        // A form is sent rebuilt from the map; any other body, or none, is sent as it was.
        val formBuilder = FormBody.Builder()
        (form.keys).forEach { key ->
            formBuilder.add(key, form[key].toString())
        }
        return chain.proceed(
            Request.Builder()
                .headers(headers.build())
                .url(request.url)
                .method(request.method, if (body is FormBody) formBuilder.build() else body)
                .build()
        )
    }

}
