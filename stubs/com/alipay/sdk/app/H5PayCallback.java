/*
 * Stand-in for the Alipay SDK's H5PayCallback (the SDK is not served here): receives the answer
 * to an H5 payment page that PayTask intercepted.
 */
package com.alipay.sdk.app;

import com.alipay.sdk.util.H5PayResultModel;

public interface H5PayCallback {

    void onPayResult(H5PayResultModel result);
}
