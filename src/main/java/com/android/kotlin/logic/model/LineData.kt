package com.android.kotlin.logic.model

/**
 * A line as listed. isSel is the list's own selection state.
 */
data class LineData(
    val id: Int,
    val name: String,
    val logo: String,
    var isSel: Boolean = false
)
