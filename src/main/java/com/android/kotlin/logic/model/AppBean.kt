package com.android.kotlin.logic.model

import android.graphics.drawable.Drawable

/**
 * des:应用bean
 */

data class AppBean(
    /**
     * icon
     */
    var icon: Drawable,
    /**
     *描述
     */
    val name: String,
    /**
     * 包名
     */
    val packageName: String,
    /**
     * 勾选状态
     */
    var check: Boolean
)
