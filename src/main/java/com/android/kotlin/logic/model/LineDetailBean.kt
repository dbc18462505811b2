package com.android.kotlin.logic.model

/**
 * A line's detail; ip is what the acceleration starts with.
 */
data class LineDetailBean(
    val id: Int,
    val name: String,
    val ip: String
)
