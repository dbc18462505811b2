package com.android.kotlin.logic.model

/**
 * The pay data of an order: the Alipay order string, or for WeChat the JSON of a WxPayBean.
 */
data class AilPayEntity(
    val prepay: String
)
