package com.android.kotlin.logic.model

import java.io.Serializable

/**
 * des:订单bean
 */

data class OrderBean(
    /**
     * 创建时间
     */
    val create_time: String,
    /**
     *价格
     */
    val money: Double,
    /**
     *订单编号
     */
    val order_sn: String,
    /**
     *支付时间
     */
    val pay_time: String,
    /**
     * 支付状态
     */
    val pay_type: String,
    /**
     * 标题
     */
    val title: String,
) : Serializable
