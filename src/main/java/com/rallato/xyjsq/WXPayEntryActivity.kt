/*
 * Receives WeChat SDK callbacks. initData creates the IWXAPI and hands it the launching intent,
 * onNewIntent hands over later intents, and the API reports back through onReq and onResp. Only
 * payment responses are acted on: they show a toast, log the result and close the screen.
 */
package com.rallato.xyjsq

import android.annotation.SuppressLint
import android.content.Intent
import app.binding.PlainBinding
import com.android.kotlin.base.BaseActivity
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.xn.xfjsqrj.R

class WXPayEntryActivity : BaseActivity<PlainBinding>(R.layout.activity_wechat_pay), IWXAPIEventHandler {

    private lateinit var api: IWXAPI

    override fun initData() {
        api = WXAPIFactory.createWXAPI(this,"").apply {
            handleIntent(intent,this@WXPayEntryActivity)
        }
    }

    @SuppressLint("MissingSuperCall")
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        // Uses the api set in initData, so initData must have run before a new intent arrives.
        api.handleIntent(intent, this)
    }

    override fun initView() {

    }

    override fun onReq(req: BaseReq?) {
    }

    override fun onResp(resp: BaseResp?) {
        LogUtils.e("onResp", resp!!.type)
            // Responses of other types are ignored and leave the activity open.
            if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
                when (resp.errCode) {
                    BaseResp.ErrCode.ERR_OK -> {
                        // On success, listeners on the update_user channel receive true so they
                        // can refresh the user.
                        LiveEventBus.get<Boolean>("update_user").post(true)
                        ToastUtils.showShort("支付成功")
                        LogUtils.e("支付成功")
                    }
                    BaseResp.ErrCode.ERR_USER_CANCEL -> {
                        ToastUtils.showShort("取消支付")
                        LogUtils.e("取消支付")
                    }
                    BaseResp.ErrCode.ERR_COMM -> {
                        ToastUtils.showShort("支付失败")
                        LogUtils.e("支付失败", resp.errStr)
                    }
                }
                // Runs for every payment result, including unmatched error codes, which close the
                // screen without a toast.
                finishAfterTransition()
            }
    }
}
