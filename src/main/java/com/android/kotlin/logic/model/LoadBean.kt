package com.android.kotlin.logic.model

/**
 * A loading event: show or dismiss the loading dialog, with its text.
 */
data class LoadBean(
    val isShow: Boolean,
    val message: String
)
