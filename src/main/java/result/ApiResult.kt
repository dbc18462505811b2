package result

/**
 * The state of one request as a screen sees it. Only code 0 is a success.
 */
abstract class ApiResult<T> {
    open val data: T? get() = null
    open val code: Int? get() = null
    open val msg: String? get() = null
    open val success: Boolean get() = false
}

/** Nothing asked yet. */
class ResultIdle<T> : ApiResult<T>()

/** The request has started. */
class ResultLoading<T> : ApiResult<T>()

/** The request has ended, after its success or error. */
class ResultFinished<T> : ApiResult<T>()

class ResultSuccess<T>(override val data: T) : ApiResult<T>() {
    override val code: Int get() = 0
    override val success: Boolean get() = true
}

class ResultError<T>(val error: exception.ApiException) : ApiResult<T>() {
    override val code: Int? get() = error.code
    override val msg: String? get() = error.msg
}
