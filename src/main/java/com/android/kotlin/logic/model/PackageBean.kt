package com.android.kotlin.logic.model

import java.io.Serializable

/**
 * des:套餐bean
 */

data class PackageBean(
    /**
     *成本价格
     */
    val cost_price: Int,
    /**
     *持续天数
     */
    val day: Int,
    /**
     *是否默认选择
     */
    val default: Int,
    val icon: String,
    /**
     *套餐id
     */
    val id: Int,
    val mark: String,
    /**
     * 套餐名称
     */
    val name: String,
    /**
     *价格
     */
    val price: Int,
    /**
     * 提示
     */
    val tip: String,
    /**
     * 是否选中
     */
    var isSel: Boolean = false
) : Serializable
