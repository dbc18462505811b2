package errors

/**
 * Failures that happen before the server's own code is known.
 */
enum class ErrorType(val code: Int, val message: String) {
    UNKNOWN(-1, "未知错误"),
    NETWORK_ERROR(-2, "网络连接失败"),
    JSON_PARSE_ERROR(-3, "数据解析失败")
}
