/*
 * Show flag stamped with the current time in milliseconds at creation; isShow defaults to true.
 */
package com.android.kotlin.logic.model

import com.blankj.utilcode.util.TimeUtils

data class showLoveBean(
    var time: Long = TimeUtils.getNowMills(),
    var isShow: Boolean = true
)
