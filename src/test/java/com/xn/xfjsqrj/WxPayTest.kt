/*
 * Feeds WXPayEntryActivity one PayResp per error code and checks the toast it shows and that it
 * finishes. A forever observer on the "update_user" LiveEventBus channel records every value
 * posted. The observer is removed in finally so it does not carry into other tests.
 */
package com.xn.xfjsqrj

import android.os.Looper
import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.LiveEventBus
import com.rallato.xyjsq.WXPayEntryActivity
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WxPayTest {

    @Test
    fun wechatPayResponseToastsAndFinishes() {
        val updates = mutableListOf<Boolean>()
        val observer = Observer<Boolean> { updates.add(it) }
        LiveEventBus.get<Boolean>("update_user").observeForever(observer)
        try {
            val expected = listOf(
                BaseResp.ErrCode.ERR_OK to "支付成功",
                BaseResp.ErrCode.ERR_USER_CANCEL to "取消支付",
                BaseResp.ErrCode.ERR_COMM to "支付失败",
            )
            for ((code, toast) in expected) {
                // A fresh entry activity is built for each code, because each response finishes
                // its activity.
                val entry = Robolectric.buildActivity(WXPayEntryActivity::class.java).setup().get()
                entry.onResp(PayResp().apply { errCode = code })
                // Idles the main looper so the posted toast and event delivery run before the
                // checks.
                shadowOf(Looper.getMainLooper()).idle()
                assertEquals("errCode $code", toast, TestSupport.latestToast())
                assertTrue(entry.isFinishing)
            }
            // Only the paid answer asks Home to fetch the user again.
            assertEquals(listOf(true), updates)
        } finally {
            LiveEventBus.get<Boolean>("update_user").removeObserver(observer)
        }
    }
}
