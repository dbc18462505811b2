/*
 * Mutable payment record holding nine required strings: an order id plus signed payment
 * parameters.
 */
package com.android.kotlin.logic.model

data class WxPayBean(
    var order_id: String,
    var pay_param:String,
    var appId: String,
    var prepayid: String,
    var partnerid: String,
    var nonceStr: String,
    var sign: String,
    var signType: String,
    var timeStamp: String
)
