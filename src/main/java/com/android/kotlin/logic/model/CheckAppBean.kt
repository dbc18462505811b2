package com.android.kotlin.logic.model

import java.io.Serializable

/**
 * The newest app version: its version code, the release notes and the download address.
 */
data class CheckAppBean(
    val version: String,
    val content: String,
    val url: String
) : Serializable
