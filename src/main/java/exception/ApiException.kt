package exception

import errors.ErrorType

/**
 * A failed request: the server's code and msg, or an ErrorType with the cause's message.
 */
class ApiException(val code: Int?, val msg: String?) : Exception(msg) {

    constructor(type: ErrorType, msg: String?) : this(type.code, msg ?: type.message)

    /** The text shown to the user. */
    val errorMsg: String
        get() = msg ?: ErrorType.UNKNOWN.message
}
