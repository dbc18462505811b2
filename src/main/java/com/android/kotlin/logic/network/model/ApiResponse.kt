/*
 * Carries a server reply's data, code and message; success means a code of exactly 0, so a null
 * code counts as failure.
 */
package com.android.kotlin.logic.network.model

import exception.ApiException
import result.ApiResult

open class ApiResponse<T>(
    override val data: T? = null,
    override val code: Int? = null,
    override val msg: String? = null
) : ApiResult<T>() {

    constructor(exception: ApiException) : this(null, exception.code, exception.msg)

    override val success: Boolean
        get() = code == 0
}
