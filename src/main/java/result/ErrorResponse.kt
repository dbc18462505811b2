package result

import errors.ErrorType

/**
 * The body of a failed HTTP answer. Every field has a default, so Gson keeps them for a field the
 * body lacks.
 */
data class ErrorResponse(
    val code: Int? = ErrorType.UNKNOWN.code,
    val msg: String? = ErrorType.UNKNOWN.message
)
