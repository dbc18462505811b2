package app.util

import android.app.Activity
import com.alipay.sdk.app.PayTask
import com.android.kotlin.logic.common.AppConfig
import com.android.kotlin.logic.model.WxPayBean
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * Starts an Alipay or WeChat payment for activity. Alipay answers through callback; WeChat
 * answers to WXPayEntryActivity, so only a request WeChat refuses comes back here, as a failure.
 */
class PaymentHelper(private val activity: Activity, private val callback: PayCallback) {

    private val wxApi: IWXAPI = WXAPIFactory.createWXAPI(activity, AppConfig.WECHAT_APPID)

    fun registerWxApp() {
        wxApi.registerApp(AppConfig.WECHAT_APPID)
    }

    /** orderInfo is the order string for the Alipay SDK; "9000" is its paid status. */
    fun pay2(orderInfo: String) {
        Thread {
            val result = PayTask(activity).payV2(orderInfo, true)
            activity.runOnUiThread {
                if (result["resultStatus"] == "9000") callback.onPaySuccess() else callback.onPayFailed()
            }
        }.start()
    }

    /** prepayJson is the JSON of a WxPayBean. */
    fun wxPay(prepayJson: String) {
        val bean = GsonUtils.fromJson(prepayJson, WxPayBean::class.java)
        val req = PayReq().apply {
            appId = bean.appId
            partnerId = bean.partnerid
            prepayId = bean.prepayid
            nonceStr = bean.nonceStr
            timeStamp = bean.timeStamp
            packageValue = "Sign=WXPay"
            sign = bean.sign
            signType = bean.signType
        }
        if (!wxApi.sendReq(req)) {
            LogUtils.e("微信支付请求失败", bean.order_id)
            callback.onPayFailed()
        }
    }
}
