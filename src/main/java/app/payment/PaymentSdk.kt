package app.payment

import android.app.Activity
import com.alipay.sdk.app.PayTask
import com.android.kotlin.ui.base.dialog.LoadDialog

/**
 * Pays an order string through the Alipay SDK, off the main thread, and answers on it.
 */
object PaymentSdk {

    class PaymentOrderBuilder(private val activity: Activity) {
        private var orderInfo: String? = null
        private var showLoading = false
        private var callback: ((resultStatus: String?, result: String?, memo: String?) -> Unit)? = null

        fun setOrderInfo(orderInfo: String?) = apply { this.orderInfo = orderInfo }

        /** Gets the SDK's resultStatus ("9000" paid, "6001" cancelled), result and memo. */
        fun setResultCallback(callback: (resultStatus: String?, result: String?, memo: String?) -> Unit) =
            apply { this.callback = callback }

        fun setShowLoading(showLoading: Boolean) = apply { this.showLoading = showLoading }

        /** May be called off the main thread, as a web page's JavaScript bridge does; the loading dialog shows on it. */
        fun pay() {
            val order = orderInfo.orEmpty()
            activity.runOnUiThread {
                val loading = if (showLoading) LoadDialog(activity).also { it.show() } else null
                Thread {
                    val result = PayTask(activity).payV2(order, true)
                    activity.runOnUiThread {
                        loading?.dismiss()
                        callback?.invoke(result["resultStatus"], result["result"], result["memo"])
                    }
                }.start()
            }
        }
    }
}
