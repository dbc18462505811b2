package com.android.kotlin.logic.model

/**
 * A created order.
 */
data class GetOrderBean(
    val order_sn: String
)
