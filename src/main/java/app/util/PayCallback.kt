package app.util

/** The outcome of a payment, on the main thread. */
interface PayCallback {
    fun onPaySuccess()

    fun onPayFailed()
}
