/*
 * Turns any Throwable from a network call into an ApiException, choosing the error type by the
 * throwable's class and keeping its message, while an ApiException passes through unchanged.
 */
package com.android.kotlin.logic.network

import com.google.gson.Gson
import com.google.gson.JsonParseException
import errors.ErrorType
import exception.ApiException
import java.net.UnknownHostException
import result.ErrorResponse
import retrofit2.HttpException

/**
 * 处理网络错误
 */
fun handleException(throwable: Throwable): ApiException {
    return when (throwable) {
        //没有网络
        is UnknownHostException -> {
            ApiException(ErrorType.NETWORK_ERROR, throwable.message)
        }
        //网络请求错误
        is HttpException -> {
            val response = throwable.response()
            // The error body can be read only once, so this consumes it; the HTTP status itself is
            // never used, only the code and message parsed from the body.
            val json = response?.errorBody()?.string()
            // A body that is not JSON leaves the default error.
            val errorResponse = if (json != null) try {
                // Malformed JSON comes out of Gson as a subtype of JsonParseException and is
                // caught below.
                Gson().fromJson(json, ErrorResponse::class.java)
            } catch (e: JsonParseException) {
                null
            } else null
            (errorResponse ?: ErrorResponse()).let {
                ApiException(code = it.code, msg = it.msg)
            }
        }
        //json解析失败
        is JsonParseException -> {
            ApiException(ErrorType.JSON_PARSE_ERROR, throwable.message)
        }
        //已生成ApiException，直接返回
        is ApiException -> throwable
        //未知异常
        else -> {
            ApiException(ErrorType.UNKNOWN, throwable.message)
        }
    }
}
