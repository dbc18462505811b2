package com.android.kotlin.logic.model

/**
 * One category of lines and its lines.
 */
data class LineBean(
    val category: String,
    val data: MutableList<LineData>
)
