package com.android.kotlin.logic.model

import java.io.Serializable

/**
 * A page to show: its title and its URL.
 */
data class WebBean(
    val title: String,
    val content: String?
) : Serializable
