/*
 * Stand-in for the Alipay SDK's PayTask (the SDK is not served here). It is a billing stand-in:
 * no payment can be made through it, so every payment it is asked for answers unpaid.
 */
package com.alipay.sdk.app;

import android.app.Activity;
import android.net.Uri;

import com.alipay.sdk.util.H5PayResultModel;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    /** Alipay's result status for a payment that failed. */
    public static final String RESULT_FAILED = "4000";

    /** The activity would host the SDK's pages; this stand-in shows none. */
    public PayTask(Activity activity) {
    }

    /**
     * Pays an order string of the app-payment API. Always unpaid: resultStatus "4000", a memo, and
     * an empty result.
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", RESULT_FAILED);
        result.put("memo", "订单支付失败");
        result.put("result", "");
        return result;
    }

    /**
     * Intercepts an Alipay H5 cashier page (a host under alipay.com) to pay it here: the callback
     * gets the unpaid answer ("4000", no return page) and true is returned. Any other url is not
     * intercepted: false, the web view loads it.
     */
    public boolean payInterceptorWithUrl(String url, boolean isShowPayLoading, H5PayCallback callback) {
        String host = url == null ? null : Uri.parse(url).getHost();
        if (host == null || !(host.equals("alipay.com") || host.endsWith(".alipay.com"))) {
            return false;
        }
        H5PayResultModel result = new H5PayResultModel();
        result.setResultCode(RESULT_FAILED);
        result.setReturnUrl("");
        if (callback != null) {
            callback.onPayResult(result);
        }
        return true;
    }
}
